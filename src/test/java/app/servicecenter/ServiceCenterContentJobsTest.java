package app.servicecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.Jobs;
import app.media.SwitchConfigManager;
import app.start.StartApp;
import app.theme.ThemeJobs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.mine.activity.PureModeActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity;
import com.elvivan.implement_module_servicecenter.preview.activity.PreviewActivity;
import com.elvivan.implement_module_servicecenter.preview.fragment.PicPreviewFragment;
import com.elvivan.implement_module_servicecenter.preview.fragment.VideoPreviewFragment;
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.zhpan.bannerview.BannerViewPager;
import gateway.GatewayStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The service-center screens: settings, home, scene tabs and topics, the swipe preview. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterContentJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        GatewayStandIn.start();
        StartApp.startWorkManager();
        StartApp.routeFromThisApplication();
    }

    /** Opens a route and builds the screen it started. */
    private <T extends FragmentActivity> T open(String route, Bundle extras, Class<T> cls) {
        ARouter.getInstance().build(route).with(extras).navigation(app);
        return started(cls);
    }

    private <T extends FragmentActivity> T started(Class<T> cls) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The change-face app's main screen (not in this build) shows these fragments by their route; here the main screen holds them. */
    private Fragment show(String route, Bundle args) {
        WiMainActivity host = open("/widget/activity/WiMainActivity", null, WiMainActivity.class);
        Fragment f = (Fragment) ARouter.getInstance().build(route).with(args).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTogglePureModeAndTheScreenRecordWhitelist() {
        GatewayStandIn.User user = ThemeJobs.INSTANCE.tourist("sc-settings-device");
        SwitchConfigManager.setScreenRecordingOn(false);
        SwitchConfigManager.setNoADMode(false);
        SwitchConfigManager.setPushOn(true);
        SetUpActivity settings = open("/servicecenter/mine/SetUpActivity", null, SetUpActivity.class);

        settings.findViewById(R.id.record_screen).performClick();
        Jobs.runUntil("the whitelist says no", () -> ShadowToast.shownToastCount() > 0);
        assertTrue(!SwitchConfigManager.isScreenRecordingOn()); // a tourist is not taken
        user.setMobile("13800000042");
        settings.findViewById(R.id.record_screen).performClick();
        Jobs.runUntil("the whitelist answers", SwitchConfigManager::isScreenRecordingOn);
        assertTrue(GatewayStandIn.screenWhitelist.contains(user.getId()));
        settings.findViewById(R.id.record_screen).performClick();
        assertTrue(!SwitchConfigManager.isScreenRecordingOn());

        settings.findViewById(R.id.pure_mode).performClick();
        PureModeActivity pure = started(PureModeActivity.class);
        pure.findViewById(R.id.ad_switch).performClick();
        pure.findViewById(R.id.notice_push).performClick();
        assertTrue(SwitchConfigManager.isNoADMode() && pure.findViewById(R.id.ad_switch).isSelected());
        assertTrue(!SwitchConfigManager.isPushOn() && !pure.findViewById(R.id.notice_push).isSelected());
    }

    @Test
    public void homeShowsBannersAndFunctionsFromTheGateway() {
        Fragment home = show("/servicecenter/home/HomeFragment", null);
        BannerViewPager<?> banners = home.requireView().findViewById(R.id.banner_view_pager);
        RecyclerView functions = home.requireView().findViewById(R.id.function_list);
        Jobs.runUntil("banners and functions arrive", () -> banners.getData().size() == 2 && functions.getAdapter().getItemCount() == 2);

        clickItem(functions, 0);
        ReloadingSpecialDetailsActivity topic = started(ReloadingSpecialDetailsActivity.class);
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        Jobs.runUntil("the topic's materials arrive", () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void sceneTabsAndATopicListLoadAndOpenThePreview() {
        Bundle args = new Bundle();
        args.putString("sence_id", "2001");
        args.putString("collectionSence_id", "2002");
        Fragment scenes = show("/servicecenter/tab/SenceTabSubFragment", args);
        ViewPager2 tabs = scenes.requireView().findViewById(R.id.view_pager2);
        RecyclerView topics = scenes.requireView().findViewById(R.id.collection_recycler_view);
        Jobs.runUntil("tabs and topics arrive", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3
                && topics.getAdapter().getItemCount() == 2);

        clickItem(topics, 1);
        ReloadingSpecialDetailsActivity topic = started(ReloadingSpecialDetailsActivity.class);
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        Jobs.runUntil("the topic's materials arrive", () -> list.getAdapter().getItemCount() == 1);
        clickItem(list, 0);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(5021L, ((ReloadingBean) preview.getParcelableExtra("data")).getMaterialId());
    }

    @Test
    public void theSwipePreviewPagesBetweenItems() {
        ReloadingBean material = new ReloadingBean();
        material.setMaterialId(5001);
        material.setCategoryId(301);
        Bundle extras = new Bundle();
        extras.putParcelable("data", material);
        PreviewActivity preview = open("/servicecenter/preview/PreviewActivity", extras, PreviewActivity.class);
        ViewPager2 pager = preview.findViewById(R.id.hasLoaded);
        Jobs.runUntil("the category's materials arrive", () -> pager.getAdapter().getItemCount() == 3);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        boolean picture = false, video = false;
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
            picture |= f instanceof PicPreviewFragment;
            video |= f instanceof VideoPreviewFragment;
        }
        assertTrue("picture and video pages", picture && video);
    }
}
