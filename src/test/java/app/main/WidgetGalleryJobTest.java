package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import callback.LaunchCallback;
import com.talnovex.androidacts.export_module_widget.provider.MemberProvider;
import com.talnovex.androidacts.export_module_widget.service.IMemberService;
import launcher.ActivityLauncher;
import app.tab.TabStyle;
import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo;
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WidgetFragment;
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WidgetListFragment;
import gateway.GatewayStandIn;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget tab shows the gateway's banner and entry tabs (with their names) and lists its categories and widgets; a non-member tapping a VIP widget is sent to
 * the member page (the member service is asked for it with the list's function id), a free widget opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetGalleryJobTest {

    /** A tourist (non-member) signed in at the gateway, as the start leaves the app. */
    @Before
    public void tourist() { Jobs.tourist("device-main"); }

    /** The member service is a static of the app: the recorder below must not outlive this test. */
    private final IMemberService memberService = MemberProvider.memberService;

    @After
    public void realMemberService() { MemberProvider.memberService = memberService; }

    @Test
    public void theWidgetTabListsTheGatewaysCategoriesAndWidgets() {
        WiMainActivity a = Jobs.openMain();
        WidgetListFragment list = Jobs.firstCategory(a);
        WidgetFragment tab = (WidgetFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        List<String> titles = new ArrayList<>();
        for (TabStyle t : tab.getItems()) titles.add(t.getTabTitle());
        assertEquals(List.of("时钟", "电量", "纪念日", "天气"), titles);
        List<Long> ids = new ArrayList<>();
        for (WiChildListInfo w : list.adapter.getData()) ids.add(w.getId());
        assertEquals(List.of(101L, 102L), ids);
        View banner = tab.getView().findViewById(R.id.operationView);
        RecyclerView entries = tab.getView().findViewById(R.id.recyclerTab);
        Jobs.runUntil("the entry tab is laid out", () -> entries.getChildCount() == 1);
        TextView name = entries.getChildAt(0).findViewById(R.id.tvName);
        assertTrue(banner.isShown() && entries.isShown() && name.isShown());
        assertEquals("主题精选", name.getText().toString());
    }

    /** The banner's load fails, the tab shows its retry page, and a tap on it loads the tab again: the category pages
     *  shown are then the reloaded ones, not the first load's. */
    @Test
    public void aTapOnTheRetryPageShowsTheReloadedCategories() {
        GatewayStandIn.failing.add("open/widget/porcelain/region/list");
        try {
            WiMainActivity a = Jobs.openMain();
            WidgetListFragment first = Jobs.firstCategory(a);
            WidgetFragment tab = (WidgetFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
            View retry = tab.getView().findViewById(R.id.NetContainer);
            Jobs.runUntil("the retry page shows", retry::isShown);
            GatewayStandIn.failing.clear();
            retry.performClick();
            Jobs.runUntil("the reloaded first category is shown",
                    () -> tab.getPagerAdapter().getFragment(0) != first && tab.getPagerAdapter().getFragment(0).isResumed());
            WidgetListFragment list = (WidgetListFragment) tab.getPagerAdapter().getFragment(0);
            Jobs.runUntil("its widgets arrive", () -> list.adapter.getData().size() == 2);
            assertFalse(first.isAdded() || retry.isShown());
        } finally {
            GatewayStandIn.failing.clear();
        }
    }

    /** Records the member-page requests the app makes through the member service. */
    static final class MemberPages implements IMemberService {
        final List<Bundle> opened = new ArrayList<>();
        @Override public void init(Context context) {}
        @Override public void toMemberPage(FragmentActivity activity, Bundle bundle) { opened.add(bundle); }
        @Override public void toAuthFailPage(FragmentActivity activity, ActivityLauncher launcher, LaunchCallback callback, Bundle bundle) {}
    }

    @Test
    public void aNonMemberTappingAVipWidgetIsSentToTheMemberPage_aFreeWidgetOpensTheEditor() {
        WiMainActivity a = Jobs.openMain();
        WidgetListFragment list = Jobs.firstCategory(a);
        MemberPages pages = new MemberPages();
        MemberProvider.memberService = pages;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Jobs.tap(list, true);
        Jobs.runUntil("the member page is asked for", () -> !pages.opened.isEmpty());
        assertEquals(1302L, pages.opened.get(0).getLong("functionId"));
        assertEquals("组件列表-会员组件", pages.opened.get(0).getString("orderFrom"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Jobs.tap(list, false);
        Intent[] next = new Intent[1];
        Jobs.runUntil("the editor opens", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.talnovex.androidacts.implement_module_widget.widget.activity.WiEditActivity", next[0].getComponent().getClassName());
        assertEquals(101L, next[0].getLongExtra("id", 0));
        assertEquals(1, pages.opened.size());
    }
}
