/*
 * Hosts the widget module's main screen: a four-page pager driven by a bottom tab bar, with an
 * update check, interstitial ads, a floating member entry and deep-link routing around it.
 * onCreate wires these up in a fixed order. It builds the pages before the first membership check
 * so the page list is known when that check reads it. Tab changes come from the tab bar, from back
 * presses and from event-bus messages; back presses and messages go through the tab bar's
 * performTabClick, and onTabItemClick records currentTab. currentTab and the page list are shared
 * state read by the floating-entry and back-press logic, and chained member and VIP callbacks
 * decide whether the floating entry is shown or cleared.
 */
package com.talnovex.androidacts.implement_module_widget.main.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityMainBinding
import com.talnovex.androidacts.implement_module_widget.main.helper.WidgetUpdateHelper
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WidgetFragment
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.base.CoreAppDelegate
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import com.talnovex.androidacts.lib_biz.bean.JumpEntity
import com.talnovex.androidacts.lib_biz.widget.dialog.AppUpgradeDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.base.fragment.EmptyFragment
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.bean.EventBusMessageEvent
import app.popup.PopupConfigPresenter
import app.route.EventPost
import app.battery.BizSettings
import app.battery.JumpManager
import app.battery.MemberManager
import app.battery.UpdateCallback
import environment.AppEnvironment
import app.lifecycle.AppLifecycleListener
import app.lifecycle.AppLifecycleMonitor
import app.login.dev.ShakeDialogTrigger
import app.member.gate.VipStateChecker
import contract.PopupContract
import tab.OnTabItemClickListener
import ad.config.AdConfigHelper
import ad.config.AppUpdateCallback
import ad.config.checkUpdate
import ad.config.dismissUpgradeDialog
import ad.config.getNotificationManager
import ad.config.showDownloadNotification
import ad.config.showUpgradeDialog
import ad.config.FloatingViewHelper
import ad.config.GuideDialogHelper
import ad.config.InterstitialAdController

/**
 * The route path lets ARouter open this screen by path, and Hilt supplies the Hilt_WiMainActivity
 * base, which extends BaseMvpActivity with the binding, view and presenter types given here.
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiMainActivity")
class WiMainActivity : Hilt_WiMainActivity<WiActivityMainBinding, PopupContract.PopupView, PopupConfigPresenter>(), PopupContract.PopupView, OnTabItemClickListener {
    /**
     * Pages in tab order, filled by createFragments. It is null until setupViewPager runs, and the
     * last-tab tests then treat the screen as having no last tab.
     */
    private var fragments:MutableList<Fragment>? = null
    /**
     * Main-looper handler used only for the delayed reset of exitPending. It is created in
     * onCreate and emptied in onDestroy.
     */
    private var handler: Handler? = null
    /**
     * True during the 2000 ms window after a first back press on tab 0; a second press in that
     * window exits.
     */
    private var exitPending = false
    /**
     * Index of the selected page, 0 to 3 in createFragments order. Within this class it is written
     * only by onTabItemClick.
     */
    var currentTab = 0
    /**
     * Returns false so the base activity builds no title bar for this screen.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Opts this screen into the event bus; messageEventBusMain below handles biz_1003 and
     * biz_1008.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }



    /**
     * Created by initAds. Both ad callbacks read it through a null check, so they do nothing while
     * it is unset.
     */
    private var adManager: InterstitialAdController? = null
    /**
     * Set to true at the first onStart and never reset. It is passed to the ad controller as the
     * first-start input of showIfEligible.
     */
    private var firstStartDone = false
    /**
     * Exposes the binding's floating view to code that holds this activity.
     */
    val floatView: View
        get() = mBinding.floatView

    /**
     * Creates the controller, asks it for the pre-show ad at once, and registers a lifecycle
     * listener for ads shown on return to the foreground. Both ad callbacks re-check eligibility
     * with the same two inputs, so closing an ad and finishing a video lead to the same next step.
     */
    fun initAds() {
        adManager = InterstitialAdController(this, this, object : InterstitialAdController.AdCallback {
            override fun onAdClosed() {
                val m = adManager ?: return
                m.showIfEligible(
                    firstStartDone,
                    CoreAppDelegate.instance.background
                )
            }

            override fun onVideoComplete() {
                val m = adManager ?: return
                m.showIfEligible(
                    firstStartDone,
                    CoreAppDelegate.instance.background
                )
            }
        })
        adManager?.showPreShowAd(this)
        AppLifecycleMonitor.register(object : AppLifecycleListener {
            override fun onForeground(activity: Activity, durationMs: Long) {
                val activityName = activity::class.simpleName ?: return
                // A return to the foreground onto any of these three screens, matched by simple
                // class name, never triggers the post-show ad.
                if (activityName == "MusicRingActivity" || activityName == "VIPCenterActivity" ||
                    activityName == "SplashVipCenterActivity"
                ) {
                    return
                }
                val bean = AdConfigHelper.loadAdConfig("gromoreInterFull", "splashHotLaunchApp")
                // Example: if getBgTime returned 30000 and durationMs were 45000, the ad is shown.
                // At exactly 30000 it is not, because the test is strictly greater. Only
                // FragmentActivity instances are passed on.
                if (durationMs > AdConfigHelper.getBgTime(bean) && activity is FragmentActivity) {
                    adManager?.showPostShowAd(bean, activity)
                }
            }

            override fun onBackground(activity: Activity) = Unit
        })
    }

    /**
     * Sets a white status bar with dark icons and text, once, from onCreate.
     */
    fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.biz_white)
            .init()
    }

    /**
     * Runs the update check. An available update opens the upgrade dialog, and the dialog's
     * download callbacks drive a single status notification. The start and error notices pass -1
     * as progress, while onProgress passes the real value.
     */
    fun checkAppUpdate() {
        checkUpdate(this, object : AppUpdateCallback {
            override fun onUpdate(update: AppUpdate) {
                showUpgradeDialog(update, object : UpdateCallback {
                    override fun onError(e: Throwable?) {
                        dismissUpgradeDialog()
                        // On error the dialog is dismissed, the notification shows the error text,
                        // and any fragment still tagged app_upgrade is removed from the fragment
                        // manager.
                        showDownloadNotification(this@WiMainActivity, "下载错误", -1)
                        ToastUtils.showShort("安装包下载错误")
                        supportFragmentManager.findFragmentByTag("app_upgrade")?.let { FragmentUtils.remove(it) }
                    }

                    override fun onStart() {
                        // Clearing all of the app's notifications first keeps an earlier error or
                        // progress notice from sitting beside the new one.
                        getNotificationManager(this@WiMainActivity).cancelAll()
                        showDownloadNotification(this@WiMainActivity, "开始下载", -1)
                    }

                    override fun onUpdate(url: String?, update: AppUpdate?) {
                        getNotificationManager(this@WiMainActivity).cancelAll()
                        // The download has finished. Notifications are cleared, and a fresh dialog
                        // instance that is never shown is used only to run installApk with the
                        // update.
                        AppUpgradeDialogFragment.newInstance(null).installApk(this@WiMainActivity, update)
                    }

                    override fun onProgress(progress: Int, totalSize: Long) {
                        showDownloadNotification(this@WiMainActivity, "下载中", progress)
                    }
                })
            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort(msg)
            }

            // No update means nothing is shown.
            override fun onNoUpdate() {
            }
        })
    }

    /**
     * Called by the tab bar on a tab click; prevTab and showDot are not read. The page is looked
     * up by the tag "f" plus the index. When no fragment has that tag, the null branch decides by
     * index instead.
     */
    override fun onTabItemClick(tab: Int, prevTab: Int, showDot: Boolean) {
        currentTab = tab
        mBinding.viewPager.setCurrentItem(tab)

        // 根据当前Tab进行相应的处理
        // The tabs are matched by class name: the theme, wallpaper and mine pages are reached by their routes.
        when (supportFragmentManager.findFragmentByTag("f$currentTab")?.javaClass?.simpleName) {
            "WiMineFragment" -> {
                // 切换到"我的"Tab时发送 biz_1009 事件
                postEventBus(EventBusMessageEvent("biz_1009"))

                // 清理浮动视图
                FloatingViewHelper.clearFloatView(mBinding.floatView)
            }
            "WidgetFragment", "WiThemeFragment", "WiWallPaperFragment" -> {
                // The widget, theme and wallpaper pages re-run the membership check only after
                // checkMembership has marked the floating entry as shown.
                val isShownState = FloatingViewHelper.isFloatingShown
                if (isShownState) {
                    // 仅当浮动视图状态为true时检查会员资格
                    checkMembership()
                }
            }
            null -> {
                // Fragment 尚未创建时按Tab下标处理
                when (currentTab) {
                    // Indices 0 to 2 are the widget, theme and wallpaper pages in createFragments
                    // order, so they take the same path as the named branch above; any index above
                    // 3 does nothing.
                    0, 1, 2 -> {
                        val isShownState = FloatingViewHelper.isFloatingShown
                        if (isShownState) {
                            checkMembership()
                        }
                    }
                    3 -> {
                        // 到达Tab 3，清理浮动视图
                        FloatingViewHelper.clearFloatView(mBinding.floatView)
                    }
                }
            }
        }
    }


    /**
     * Turns each non-blank jump path from JumpManager into a JumpEntity parsed as JSON and reposts
     * it as biz_1008, so messageEventBusMain picks the tab. A null or blank path is dropped before
     * parsing.
     */
    fun initListener() {
        JumpManager.registerListener(object : JumpManager.JumpListener {
            override fun onJump(path: String?, arg1: String?, arg2: String?) {
                if (null == path || path.isBlank()) return
                val jumpEntity =
                    GsonUtils.fromJson(path, JumpEntity::class.java)
                EventPost.postEventBus(
                    this@WiMainActivity,
                    EventBusMessageEvent("biz_1008", jumpEntity)
                )
            }
        })
    }

    /**
     * Runs on every onResume. A member always loses the floating entry. A non-member loses it only
     * when VIP and not on the last tab. Example: with four pages, a VIP non-member on tab 2 has it
     * cleared, while on tab 3 it is left alone.
     */
    fun refreshFloatView() {
        MemberManager.checkMineState(this, object : MemberManager.ResultCallback<Boolean> {
            override fun onResult(isMember: Boolean) {
                if (!isMember) {
                    VipStateChecker.checkVip(this@WiMainActivity, object : VipStateChecker.VipStateCallback {
                        override fun onVipState(isVip: Boolean) {
                            val onLastTab = fragments?.let { currentTab == it.size - 1 } ?: false
                            if (isVip && !onLastTab) {
                                FloatingViewHelper.clearFloatView(mBinding.floatView)
                            }
                        }
                    })
                } else {
                    FloatingViewHelper.clearFloatView(mBinding.floatView)
                }
            }
        })
    }

    /**
     * Used for both the launching intent in onCreate and later intents in onNewIntent; the data
     * Uri is passed to JumpManager as a string.
     */
    fun handleIntentData(intent: Intent?) {
        if (intent == null) return
        // 将 intent 携带的 Uri 交给跳转管理处理
        val uri = intent.data
        JumpManager.handleJump(this, uri.toString())
    }

    /**
     * biz_1003 carries a tab title as a String and biz_1008 carries a JumpEntity. Both compare the
     * trimmed title with the tab title resources and click the matching tab, falling back to tab
     * 0. Both return early while the activity is finishing, so a closing screen never gets a tab
     * click.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        when (messageEvent.eventCode) {
            "biz_1003" -> {
                val data = messageEvent.data ?: return
                if (isFinishing) return
                if (data is String) {
                    val title = data.trim().toString()
                    // Example: a title with spaces around the theme tab's text still matches after
                    // trim and selects tab 1. A title matching no tab selects tab 0.
                    if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_widget)) {
                        mBinding.tabBar.performTabClick(0)
                    } else if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_theme)) {
                        mBinding.tabBar.performTabClick(1)
                    } else if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_wall)) {
                        mBinding.tabBar.performTabClick(2)
                    } else if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_mine)) {
                        mBinding.tabBar.performTabClick(3)
                    } else {
                        mBinding.tabBar.performTabClick(0)
                    }
                }
            }
            "biz_1006" -> {
            }
            "biz_1008" -> {
                val data = messageEvent.data ?: return
                // Unlike biz_1003, only the theme and wallpaper titles are matched here. The
                // widget title, the mine title and any other non-blank title all go to tab 0.
                if (data is JumpEntity) {
                    val eventTitle = data.title
                    if (null == eventTitle || eventTitle.isBlank()) return

                    if (isFinishing) return
                    val title = eventTitle.trim().toString()
                    if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_theme)) {
                        mBinding.tabBar.performTabClick(1)
                    } else if (title == resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_tab_wall)) {
                        mBinding.tabBar.performTabClick(2)
                    } else {
                        mBinding.tabBar.performTabClick(0)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * On any tab other than 0, back returns to tab 0 instead of leaving. On tab 0 the first press
     * sets exitPending and shows a toast. A second press within 2000 ms finishes the activity and
     * exits the app; otherwise the posted reset clears the flag.
     */
    override fun onBackPressed() {
        if (currentTab != 0) {
            mBinding.tabBar.performTabClick(0)
            return
        }
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showShort("再点一次退出")
            handler?.postDelayed({ exitPending = false }, 2000)
        } else {
            super.onBackPressed();
            AppUtils.exitApp();
        }
    }

    /**
     * background is set true here and is only set false at the first onStart. setupViewPager runs
     * before checkMembership so that fragments is already filled when the last-tab test reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreAppDelegate.instance.background = true
        handler = Handler(Looper.getMainLooper())
        initStatusBar()
        checkAppUpdate()
        initListener()
        setupViewPager()
        checkMembership()
        // The helper is created only for what its constructor does; no reference is kept.
        WidgetUpdateHelper(this)
        handleIntentData(intent)
        // Stores the installed version code in settings on every create.
        BizSettings.setCurrentVersionCode(AppUtils.getAppVersionCode())
        GuideDialogHelper.showBackgroundGuide(supportFragmentManager)

        // initSdk loads the popup config through the presenter, and initAds then requests the
        // pre-show ad.
        initSdk()
        initAds()
        // A second update path: MemberManager runs its own update check only when main access is
        // allowed.
        MemberManager.queryMainAccess(this, object : MemberManager.ResultCallback<Boolean>{
            override fun onResult(accessAllowed: Boolean) {
                if (accessAllowed) {
                    MemberManager.checkAppUpdate(this@WiMainActivity, this@WiMainActivity)
                }
            }
        })
    }

    /**
     * Dropping pending callbacks keeps the exitPending reset from running after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * An intent delivered to the running activity goes through the same jump handling as the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    /**
     * Re-evaluates the floating entry each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        refreshFloatView()
    }

    override fun onStart() {
        super.onStart()
        // Setting the context starts the shake listening that onStop's release stops, so the shake
        // trigger only listens while the activity is started.
        ShakeDialogTrigger.getInstance().setContext(AppEnvironment.getContext(this))
        // 首次启动时标记应用已处于前台
        if (!firstStartDone) {
            CoreAppDelegate.instance.background = false
            firstStartDone = true
        }
    }

    /**
     * Pairs with the setContext call in onStart.
     */
    override fun onStop() {
        super.onStop()
        ShakeDialogTrigger.getInstance().release()
    }

    /**
     * Shows the floating member entry only to a user who is neither a member nor VIP and is not on
     * the last tab. It sets isFloatingShown before showing, and onTabItemClick uses that flag to
     * re-run this check on the content tabs. Example: with four pages and currentTab 3, the test
     * is 3 == 4 - 1, so nothing is shown on the mine tab.
     */
    fun checkMembership() {
        MemberManager.checkMineState(this, object : MemberManager.ResultCallback<Boolean> {
            override fun onResult(isMember: Boolean) {
                if (!isMember) {
                    VipStateChecker.checkVip(this@WiMainActivity, object : VipStateChecker.VipStateCallback {
                        override fun onVipState(isVip: Boolean) {
                            if (!isVip) {
                                // This value is the last-tab test. With fragments null it compares
                                // against -1, which no tab index equals, so the entry can still be
                                // shown.
                                val floatingShown = (currentTab == (fragments?.size ?: 0) - 1)
                                if (!floatingShown) {
                                    // 设置一级页面浮动按钮是否已经显示过了
                                    FloatingViewHelper.isFloatingShown = true

                                    val context = AppEnvironment.getContext(this@WiMainActivity)
                                    val launcher = mStartActivityLauncher
                                    val floatView = mBinding.floatView

                                    // Confirming the entry opens the member page with the function
                                    // id and labels of the current page. On the mine page nothing
                                    // opens.
                                    FloatingViewHelper.show(context, this@WiMainActivity, launcher, floatView, object : FloatingViewHelper.FloatingViewCallback {
                                        override fun onConfirm() {
                                            // 按Tag获取当前选中的Fragment
                                            val currentFragment : Fragment? = supportFragmentManager.findFragmentByTag("f$currentTab")

                                            // When the page's fragment is attached, its class name
                                            // picks the member page. Otherwise the null branch
                                            // maps tabs 0, 1 and 2 to the same ids: 1302, 1308 and
                                            // 1303.
                                            when (currentFragment?.javaClass?.simpleName) {
                                                "WidgetFragment" -> {
                                                    // 处理 WidgetFragment 的特定逻辑
                                                    MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                        .setFunctionPage("组件列表页面")
                                                        .setFunction("组件列表页面")
                                                        .setFunctionId(1302L)
                                                        .setOrderFrom("一级页面底部会员入口（组件列表）")
                                                        .build()
                                                    )
                                                }
                                                "WiThemeFragment" -> {
                                                    // 处理 ThemeFragment 的特定逻辑
                                                    MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                        .setFunctionPage("主题页面")
                                                        .setFunction("主题页面")
                                                        .setFunctionId(1308L)
                                                        .setOrderFrom("一级页面底部会员入口（主题列表）")
                                                        .build()
                                                    )
                                                }
                                                "WiWallPaperFragment" -> {
                                                    // 处理 WallpaperFragment 的特定逻辑
                                                    MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                        .setFunctionPage("壁纸列表页")
                                                        .setFunction("壁纸列表页")
                                                        .setFunctionId(1303L)
                                                        .setOrderFrom("一级页面底部会员入口（壁纸列表）")
                                                        .build()
                                                    )
                                                }
                                                null -> {
                                                    // Fragment 尚未创建时按Tab下标处理
                                                    when (currentTab) {
                                                        0 -> {
                                                            MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                                .setFunctionPage("组件列表页面")
                                                                .setOrderFrom("一级页面底部会员入口（组件列表）")
                                                                .setFunction("组件列表页面")
                                                                .setFunctionId(1302L)
                                                                .build()
                                                            )
                                                        }
                                                        1 -> {
                                                            MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                                .setFunctionPage("主题页面")
                                                                .setOrderFrom("一级页面底部会员入口（主题列表）")
                                                                .setFunction("主题页面")
                                                                .setFunctionId(1308L)
                                                                .build()
                                                            )
                                                        }
                                                        2 -> {
                                                            MemberManager.openMemberPage(this@WiMainActivity, BizMemberBean.Builder()
                                                                .setFunctionPage("壁纸列表页")
                                                                .setOrderFrom("一级页面底部会员入口（壁纸列表）")
                                                                .setFunction("壁纸列表页")
                                                                .setFunctionId(1303L)
                                                                .build()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Gives the adapter every page and keeps them all loaded by setting the offscreen limit to the
     * item count, 4. Swiping is off, so in this class the page changes only through
     * setCurrentItem: here for start page 0, and in onTabItemClick.
     */
    fun setupViewPager() {
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(createFragments())

        mBinding.viewPager.apply {
            this.adapter = adapter
            offscreenPageLimit = adapter.itemCount  // 预加载页面
            isUserInputEnabled = false  // 禁用滑动
            setCurrentItem(0)  // 设置默认展示Fragment
        }

        // Registered last, after the pager has its adapter, so a tab click has a page to select.
        mBinding.tabBar.setOnTabItemClickListener(this)
    }

    fun initSdk() {
        presenter.loadPopupConfig()
    }

    /**
     * Rebuilds fragments from scratch on each call and returns that same list object. The add
     * order fixes the tab indices (0 widget, 1 theme, 2 wallpaper, 3 mine) that the index checks
     * elsewhere depend on.
     */
    fun createFragments(): List<Fragment> {
        fragments = mutableListOf()
        val widgetListFragment = WidgetFragment.newInstance(null)
        // If a route yields EmptyFragment, the class-name matches in onTabItemClick and
        // checkMembership find no branch, and their index fallback is not reached either.
        val wiThemeFragment = tabFragment("/widget/fragment/WiThemeFragment")
        val wallpaperFragment = tabFragment("/widget/fragment/WiWallPaperFragment")
        val wiMineFragment = tabFragment("/widget/fragment/WiMineFragment")

        fragments!!.add(widgetListFragment)
        fragments!!.add(wiThemeFragment)
        fragments!!.add(wallpaperFragment)
        fragments!!.add(wiMineFragment)
        return fragments!!
    }

    /** The tab page at a route; a blank page where the route has no fragment in this build. */
    private fun tabFragment(path: String): Fragment =
        ARouter.getInstance().build(path).navigation(this) as? Fragment ?: EmptyFragment()


}
