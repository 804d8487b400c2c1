/*
 * Builds route path strings by appending a type segment and a name to one of three prefix
 * constants, giving for example "/widget/activity/WiMainActivity". Most entries use widgetPrefix,
 * the services use widgetModulePrefix or exportModulePrefix, and bizWebActivityRoute is written
 * out in full. A string template over constants is itself a constant expression, so every route
 * stays a compile-time constant.
 */
package routes

/**
 * 路由地址
 */
object WidgetRoutes {

    // 路由前缀
    const val widgetModulePrefix = "/implementMoudleWidget/"

    /**
     * Every prefix starts and ends with a slash, and routes append their segment directly.
     * Dropping the trailing slash would fuse the prefix with the next segment.
     */
    const val exportModulePrefix = "/exportModule/"

    /**
     * Nearly every activity and fragment route below is built on this prefix, so changing it moves
     * all of them at once.
     */
    const val widgetPrefix = "/widget/"


    /**
     * The "activity/" or "fragment/" segment is part of the address, so moving a route between the
     * two changes its string.
     */
    const val mainActivityRoute = "${widgetPrefix}activity/WiMainActivity"
    const val wallpaperFragmentRoute = "${widgetPrefix}fragment/WiWallPaperFragment"
    const val wallpaperChildFragmentRoute = "${widgetPrefix}fragment/WiWallpaperChildFragment"
    const val wallpaperHomeFragmentRoute = "${widgetPrefix}fragment/WiWallpaperHomeFragment"
    const val editActivityRoute = "${widgetPrefix}activity/WiEditActivity"  // 编辑页
    const val resultSearchFragmentRoute = "${widgetPrefix}fragment/WiResultSearchFragment"  //搜索结果页
    const val settingActivityRoute = "${widgetPrefix}activity/WiSettingActivity"
    const val skinActivityRoute = "${widgetPrefix}activity/WiSkinActivity"
    const val widgetFragmentRoute = "${widgetPrefix}fragment/WidgetFragment"


    const val lockActivityRoute = "${widgetPrefix}activity/WiLockActivity"
    const val searchActivityRoute = "${widgetPrefix}activity/WiSearchActivity"  // 搜索页
    const val settingFragmentRoute = "${widgetPrefix}fragment/WiSettingFragment"
    const val chargeDetailActivityRoute = "${widgetPrefix}activity/WiChargeDetailActivity"
    const val mineFragmentRoute = "${widgetPrefix}fragment/WiMineFragment"
    const val hotSearchFragmentRoute = "${widgetPrefix}fragment/WiHotSearchFragment"
    const val skinDetailActivityRoute = "${widgetPrefix}activity/WiSkinDetailActivity"
    const val chargeDetailFragmentRoute = "${widgetPrefix}fragment/WiChargeDetailFragment"
    /**
     * Built on widgetModulePrefix rather than widgetPrefix, this expands to
     * "/implementMoudleWidget/service/WidgetService".
     */
    const val widgetServiceRoute = "${widgetModulePrefix}service/WidgetService"
    const val widgetListFragmentRoute = "${widgetPrefix}fragment/WidgetListFragment"

    /**
     * Paired routes such as themeSettingFragmentRoute and themeSettingActivityRoute differ only in
     * the type segment and the name's suffix.
     */
    const val themeFragmentRoute = "${widgetPrefix}fragment/WiThemeFragment"
    const val themeChildFragmentRoute = "${widgetPrefix}fragment/WiThemeChildFragment"
    const val themeImageFragmentRoute = "${widgetPrefix}fragment/WiThemeImageFragment"
    const val themeMineFragmentRoute = "${widgetPrefix}fragment/WiThemeMineFragment"
    const val themeResourceFragmentRoute = "${widgetPrefix}fragment/WiThemeResourceFragment"
    const val themeBloggerFragmentRoute = "${widgetPrefix}fragment/WiThemeBloggerFragment"
    const val themeSettingFragmentRoute = "${widgetPrefix}fragment/WiThemeSettingFragment" // 主题设置页面
    const val chargeSettingFragmentRoute = "${widgetPrefix}fragment/WiChargeSettingFragment" // 充电动画设置页面
    const val smokeSettingFragmentRoute = "${widgetPrefix}fragment/WiSmokeSettingFragment"

    const val skinDetailFragmentRoute = "${widgetPrefix}fragment/WiSkinDetailFragment"
    const val themeImageActivityRoute = "${widgetPrefix}activity/WiThemeImageActivity"
    const val themeResourceActivityRoute = "${widgetPrefix}activity/WiThemeResourceActivity"
    const val themeDetailActivityRoute = "${widgetPrefix}activity/WiThemeDetailActivity"
    const val themeDetailFragmentRoute = "${widgetPrefix}fragment/WiThemeDetailFragment"
    const val wallpaperFragmentDetailRoute = "${widgetPrefix}fragment/WiWallpaperFragmentDetail"
    const val themeSettingActivityRoute = "${widgetPrefix}activity/WiThemeSettingActivity"  //主题设置页面
    const val chargeSettingActivityRoute = "${widgetPrefix}activity/WiChargeSettingActivity"  //充电动画设置页面
    const val smokeSettingActivityRoute = "${widgetPrefix}activity/WiSmokeSettingActivity"
    const val chargeActivityRoute = "${widgetPrefix}activity/WiChargeActivity"
    const val themeMineActivityRoute = "${widgetPrefix}activity/WiThemeMineActivity"
    const val skinFragmentRoute = "${widgetPrefix}fragment/WiSkinFragment"
    const val themeBloggerActivityRoute = "${widgetPrefix}activity/WiThemeBloggerActivity"
    const val wallpaperDetailActivityRoute = "${widgetPrefix}activity/WiWallPaperDetailActivity"
    const val aboutUsFragmentRoute = "${widgetPrefix}fragment/WiAboutUsFragment"
    const val myWidgetActivityRoute = "${widgetPrefix}activity/WiMyWidgetActivity"

    // 导出模块路由地址
    const val webServiceRoute = "${exportModulePrefix}service/WebService"
    /**
     * Each route here expands to "/exportModule/service/" plus the service name; for example,
     * mineServiceRoute becomes "/exportModule/service/MineService".
     */
    const val loginServiceRoute = "${exportModulePrefix}service/LoginService"
    const val memberServiceRoute = "${exportModulePrefix}service/MemberService"
    const val mineServiceRoute = "${exportModulePrefix}service/MineService"
    const val mainServiceRoute = "${exportModulePrefix}service/MainService"
    /**
     * This route takes no prefix and matches the path inside PageTitles.bizWebDeepLink.
     */
    const val bizWebActivityRoute = "/activity/BizWebActivity"

}
