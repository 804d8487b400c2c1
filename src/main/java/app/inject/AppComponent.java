package app.inject;

import aggregatedroot.RootComponent;
import app.hilt.entry.ContactServiceActivityEntry;
import app.hilt.entry.EntryPoint01;
import app.hilt.entry.EntryPoint02;
import app.hilt.entry.EntryPoint03;
import app.hilt.entry.EntryPoint04;
import app.hilt.entry.EntryPoint05;
import app.hilt.entry.EntryPoint06;
import app.hilt.entry.EntryPoint07;
import app.hilt.entry.EntryPoint08;
import app.hilt.entry.EntryPoint09;
import app.hilt.entry.EntryPoint10;
import app.hilt.entry.EntryPoint11;
import app.hilt.entry.EntryPoint12;
import app.hilt.entry.EntryPoint13;
import app.hilt.entry.EntryPoint14;
import app.hilt.entry.EntryPoint15;
import app.hilt.entry.EntryPoint16;
import app.hilt.entry.EntryPoint17;
import app.hilt.entry.EntryPoint18;
import app.hilt.entry.EntryPoint19;
import app.hilt.entry.EntryPoint20;
import app.hilt.entry.EntryPoint21;
import app.hilt.entry.EntryPoint22;
import app.hilt.entry.EntryPoint23;
import app.hilt.entry.EntryPoint24;
import app.hilt.entry.EntryPoint25;
import app.hilt.entry.EntryPoint26;
import app.hilt.entry.EntryPoint27;
import app.hilt.entry.EntryPoint28;
import app.hilt.entry.ExperienceVipActivityEntry;
import app.hilt.entry.FragmentComponentBuilderEntry;
import app.hilt.entry.FragmentGetContextFixEntry;
import app.hilt.entry.GuidePageActivityEntry;
import app.hilt.entry.GuidePageFragmentEntry;
import app.hilt.entry.HiltViewModelFactoryEntry;
import app.hilt.entry.LXLoginActivityEntry;
import app.hilt.entry.LXRingLoginActivityEntry;
import app.hilt.entry.LoginActivityEntry;
import app.hilt.entry.MusicRingActivityEntry;
import app.hilt.entry.PreviewADFragmentEntry;
import app.hilt.entry.PreviewActivityEntry;
import app.hilt.entry.ReloadingSpecialDetailsActivityEntry;
import app.hilt.entry.ReloadingSpecialListActivityEntry;
import app.hilt.entry.RingBusinessActivityEntry;
import app.hilt.entry.RoomModuleEntry;
import app.hilt.entry.SenceListFragmentEntry;
import app.hilt.entry.SenceTabFragment1Entry;
import app.hilt.entry.SenceTabFragment2Entry;
import app.hilt.entry.SenceTabSubFragmentEntry;
import app.hilt.entry.SetCallShowPayActivityEntry;
import app.hilt.entry.SetCallShowVIPRemindActivityEntry;
import app.hilt.entry.SetUpActivityEntry;
import app.hilt.entry.SetWallPagerPayActivityEntry;
import app.hilt.entry.SetWallPagerVIPRemindActivityEntry;
import app.hilt.entry.SplashVipCenterActivityEntry;
import app.hilt.entry.SubscribeManagerActivityEntry;
import app.hilt.entry.UserReportActivityEntry;
import app.hilt.entry.VIPCenterActivityEntry;
import app.hilt.entry.ViewComponentBuilderEntry;
import app.hilt.entry.ViewWithFragmentComponentBuilderEntry;
import app.hilt.entry.WiChargeActivityEntry;
import app.hilt.entry.WiChargeDetailActivityEntry;
import app.hilt.entry.WiChargeDetailFragmentEntry;
import app.hilt.entry.WiChargeSettingActivityEntry;
import app.hilt.entry.WiChargeSettingFragmentEntry;
import app.hilt.entry.WiEditActivityEntry;
import app.hilt.entry.WiHotSearchFragmentEntry;
import app.hilt.entry.WiLockActivityEntry;
import app.hilt.entry.WiMainActivityEntry;
import app.hilt.entry.WiMineFragmentEntry;
import app.hilt.entry.WiMyWidgetActivityEntry;
import app.hilt.entry.WiMyWidgetFragmentEntry;
import app.hilt.entry.WiResultSearchFragmentEntry;
import app.hilt.entry.WiSearchActivityEntry;
import app.hilt.entry.WiSettingActivityEntry;
import app.hilt.entry.WiSettingFragmentEntry;
import app.hilt.entry.WiSkinActivityEntry;
import app.hilt.entry.WiSkinDetailActivityEntry;
import app.hilt.entry.WiSkinFragmentEntry;
import app.hilt.entry.WiSmokeSettingActivityEntry;
import app.hilt.entry.WiSmokeSettingFragmentEntry;
import app.hilt.entry.WiSplashActivityEntry;
import app.hilt.entry.WiThemeChildFragmentEntry;
import app.hilt.entry.WiThemeDetailActivityEntry;
import app.hilt.entry.WiThemeImageFragmentEntry;
import app.hilt.entry.WiThemeMineActivityEntry;
import app.hilt.entry.WiThemeSettingActivityEntry;
import app.hilt.entry.WiThemeSettingFragmentEntry;
import app.hilt.entry.WiWallPaperDetailActivityEntry;
import app.hilt.entry.WiWallPaperFragmentEntry;
import app.hilt.entry.WiWallpaperChildFragmentEntry;
import app.hilt.entry.WiWallpaperDetailFragmentEntry;
import app.hilt.entry.WiWallpaperHomeFragmentEntry;
import app.hilt.entry.WidgetFragmentEntry;
import app.hilt.entry.WidgetListFragmentEntry;
import componenttreedeps.ComponentTreeDeps;
import definecomponent.ComponentDep01;
import definecomponent.ComponentDep02;
import definecomponent.ComponentDep03;
import definecomponent.ComponentDep04;
import definecomponent.ComponentDep05;
import definecomponent.ComponentDep06;
import definecomponent.ComponentDep07;
import definecomponent.ComponentDep08;
import definecomponent.ComponentDep09;
import definecomponent.ComponentDep10;
import definecomponent.ComponentDep11;
import definecomponent.ComponentDep12;
import definecomponent.ComponentDep13;
import definecomponent.ComponentDep14;
import definecomponent.ComponentDep15;

/**
 * 汇总 Hilt 组件树所需的全部依赖
 */
@ComponentTreeDeps(
        defineComponentDeps = {
                ComponentDep01.class,
                ComponentDep02.class,
                ComponentDep03.class,
                ComponentDep04.class,
                ComponentDep05.class,
                ComponentDep06.class,
                ComponentDep07.class,
                ComponentDep08.class,
                ComponentDep09.class,
                ComponentDep10.class,
                ComponentDep11.class,
                ComponentDep12.class,
                ComponentDep13.class,
                ComponentDep14.class,
                ComponentDep15.class,
        },
        aggregatedDeps = {
                EntryPoint01.class,
                EntryPoint02.class,
                GuidePageActivityEntry.class,
                GuidePageFragmentEntry.class,
                EntryPoint03.class,
                ContactServiceActivityEntry.class,
                SetUpActivityEntry.class,
                SubscribeManagerActivityEntry.class,
                UserReportActivityEntry.class,
                PreviewActivityEntry.class,
                PreviewADFragmentEntry.class,
                ReloadingSpecialDetailsActivityEntry.class,
                ReloadingSpecialListActivityEntry.class,
                SenceListFragmentEntry.class,
                SenceTabFragment1Entry.class,
                SenceTabFragment2Entry.class,
                SenceTabSubFragmentEntry.class,
                LXLoginActivityEntry.class,
                LXRingLoginActivityEntry.class,
                LoginActivityEntry.class,
                EntryPoint04.class,
                ExperienceVipActivityEntry.class,
                SplashVipCenterActivityEntry.class,
                VIPCenterActivityEntry.class,
                SetCallShowPayActivityEntry.class,
                SetCallShowVIPRemindActivityEntry.class,
                SetWallPagerPayActivityEntry.class,
                SetWallPagerVIPRemindActivityEntry.class,
                RoomModuleEntry.class,
                MusicRingActivityEntry.class,
                RingBusinessActivityEntry.class,
                EntryPoint05.class,
                WiMainActivityEntry.class,
                WiSplashActivityEntry.class,
                WiSettingActivityEntry.class,
                EntryPoint06.class,
                WiMineFragmentEntry.class,
                WiSettingFragmentEntry.class,
                EntryPoint07.class,
                WiThemeDetailActivityEntry.class,
                EntryPoint08.class,
                WiThemeMineActivityEntry.class,
                EntryPoint09.class,
                WiThemeSettingActivityEntry.class,
                EntryPoint10.class,
                WiThemeChildFragmentEntry.class,
                EntryPoint11.class,
                EntryPoint12.class,
                WiThemeImageFragmentEntry.class,
                EntryPoint13.class,
                EntryPoint14.class,
                WiThemeSettingFragmentEntry.class,
                WiChargeActivityEntry.class,
                WiChargeDetailActivityEntry.class,
                WiChargeSettingActivityEntry.class,
                WiLockActivityEntry.class,
                WiSkinActivityEntry.class,
                WiSkinDetailActivityEntry.class,
                WiWallPaperDetailActivityEntry.class,
                WiChargeDetailFragmentEntry.class,
                WiChargeSettingFragmentEntry.class,
                EntryPoint15.class,
                WiSkinFragmentEntry.class,
                WiWallPaperFragmentEntry.class,
                WiWallpaperChildFragmentEntry.class,
                WiWallpaperDetailFragmentEntry.class,
                WiWallpaperHomeFragmentEntry.class,
                WiEditActivityEntry.class,
                WiMyWidgetActivityEntry.class,
                WiSearchActivityEntry.class,
                WiSmokeSettingActivityEntry.class,
                WiHotSearchFragmentEntry.class,
                WiMyWidgetFragmentEntry.class,
                WiResultSearchFragmentEntry.class,
                WiSmokeSettingFragmentEntry.class,
                WidgetFragmentEntry.class,
                WidgetListFragmentEntry.class,
                EntryPoint16.class,
                FragmentGetContextFixEntry.class,
                EntryPoint17.class,
                EntryPoint18.class,
                EntryPoint19.class,
                EntryPoint20.class,
                EntryPoint21.class,
                HiltViewModelFactoryEntry.class,
                EntryPoint22.class,
                FragmentComponentBuilderEntry.class,
                EntryPoint23.class,
                EntryPoint24.class,
                EntryPoint25.class,
                EntryPoint26.class,
                ViewComponentBuilderEntry.class,
                ViewWithFragmentComponentBuilderEntry.class,
                EntryPoint27.class,
                EntryPoint28.class,
        },
        rootDeps = {RootComponent.class}
)
public final class AppComponent {
}
