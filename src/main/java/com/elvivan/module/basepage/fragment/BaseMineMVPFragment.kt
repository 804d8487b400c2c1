/*
 * Base "Mine" page fragment: subclasses supply the page's views through the abstract getters, and
 * this class wires their clicks and shows or hides them from server data. loadData asks the
 * MainPresenter (mPresenter) for auth and normal subscribe status. Its callbacks parse JSON
 * strings with Gson and toggle visibility. showUserInfo then calls loadSubscribeStatus, whose
 * result, showSubscribeStatus, stores ringUnsubscribeUrl and goodsType for the unsubscribe click.
 * A second injected presenter, mMinePresenter, only follows the view lifecycle here: it is
 * attached in onViewCreated and detached in onDestroyView.
 */
package com.elvivan.module.basepage.fragment

import mvp.BasePresenter
import mvp.BaseView
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.contract.SubscribeContract
import app.route.navigateFragmentAndFinish
import app.route.setVisible
import app.servicecenter2.getUserOperateService
import app.splash.presenter.MainPresenter
import app.media.SwitchConfigManager
import app.user.UserInfoManager
import com.google.gson.Gson
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.NormalSubscribeStatusBean
import aop.Trace as ClickTrace
import me.charity.core.base.fragment.BaseMvpFragment
import javax.inject.Inject
import toast.ToastUtils2
import com.lxj.xpopup.XPopup
import debug.DebugFlag

/**
 * 应用首页 - 我的
 */
abstract class BaseMineMVPFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> : BaseMvpFragment<VB, SubscribeContract.SubscribeView, MainPresenter>(), SubscribeContract.SubscribeView {

    /**
     * Injected presenter of the subclass's type P. Being lateinit, it must be injected before
     * onViewCreated runs, or reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mMinePresenter: P

    /**
     * 彩铃退订链接
     */
    private var ringUnsubscribeUrl: String? = null

    /**
     * 充值中心
     */
    abstract fun getOrderView(): View?

    /**
     * 权限设置
     */
    abstract fun getRingSettingView(): View?

    /**
     * 退订彩铃
     */
    abstract fun getUnsubscribeView(): View?

    /**
     * 退出登录
     */
    abstract fun getExitLoginView(): View?

    abstract fun getRefreshView(): View?

    /**
     * 常见问题
     */
    abstract fun getCommonProblemView(): View?

    /**
     * 正常退订彩铃
     */
    abstract fun getNormalSubscribeView(): View?

    /**
     * 订阅
     */
    open fun getSubscribeView(): View? {
        return null
    }

    /**
     * 联系客服
     */
    abstract fun getContactServiceView(): View?

    /**
     * 帮助与服务
     */
    open fun getHelpView(): View? {
        return null
    }

    /**
     * 注销账号
     */
    abstract fun getLogoutView(): View?

    private var goodsType: Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches after super, mirroring the attach in onViewCreated, so the presenter holds no
        // view once it is destroyed.
        mMinePresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast needs each subclass to also implement V; otherwise the presenter
        // receives an object of the wrong type.
        mMinePresenter.attachView(this as V)
    }

    /**
     * 退出登录-二次确认弹窗
     */
    fun showExitLoginDialog() {
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(true)
            .asCustom(MessageXPopup(requireActivity()).apply {
                setContents("提示", "确定退出登录吗？", "取消", "退出登录")
                setOnMessageClickListener {
                    if (it) {
                        // 以弹窗为接收者取服务
                        getUserOperateService()?.let { service ->
                            service.clearUserCache()
                            // The cache is cleared before refreshUserInfo runs. Both calls are
                            // skipped when getUserOperateService returns null.
                            service.refreshUserInfo(requireActivity())
                        }
                    }
                }
            }).show()
    }

    /**
     * 注销账户-弹窗
     * */
    fun showCancelAccountDialog() {
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(true)
            .asCustom(MessageXPopup(requireActivity()).apply {
                setContents("提示", "确定注销账户吗？", "取消", "注销账户")
                setOnMessageClickListener {
                    if (it) {
                        // Confirming only calls observeUserInfo; cancelling or tapping outside
                        // does nothing.
                        mPresenter.observeUserInfo()
                    }
                }
            }).show()
    }

    override fun loadData() {
        super.loadData()
        // Auth observation is started before the normal subscribe status request; their results
        // come back through onUserInfoLoaded, showUserInfo and showNormalSubscribeStatus.
        mPresenter.observeAuthResult()
        mPresenter.loadNormalSubscribeStatus()
    }

    override fun initListeners() {
        super.initListeners()
        // Each getter may return null, and the safe call then leaves that entry unwired, so a
        // subclass can omit any item.
        getOrderView()?.setOnClickListener(this::onOrderClick)
        getRingSettingView()?.setOnClickListener(this::onRingSettingClick)
        getLogoutView()?.setOnClickListener(this::onLogoutClick)

        getRefreshView()?.setOnClickListener(this::onRefreshClick)
        getCommonProblemView()?.setOnClickListener(this::onCommonProblemClick)
        getUnsubscribeView()?.setOnClickListener(this::onUnsubscribeClick)
        getNormalSubscribeView()?.setOnClickListener(this::onAccountClick)
        getExitLoginView()?.setOnClickListener(this::onExitLoginClick)
        getContactServiceView()?.setOnClickListener(this::onContactServiceClick)
        // The contact-service entry is visible only while SwitchConfigManager.isFeedBackPageShow
        // is false.
        getContactServiceView()?.setVisible(!SwitchConfigManager.isFeedBackPageShow)
        getHelpView()?.setOnClickListener(this::onHelpClick)
        getSubscribeView()?.setOnClickListener(this::onSubscribeClick)

        // Visible by default; showNormalSubscribeStatus may hide it later.
        getNormalSubscribeView()?.setVisible(true)
    }

    private fun onSubscribeClick(view: View) {
        getUserOperateService()?.openPageByType(requireActivity(), 6)
    }

    // 帮助与服务
    private fun onHelpClick(view: View) {
        navigateFragmentAndFinish("/servicecenter/mine/HelpAndServiceActivity")
    }

    // 联系客服
    private fun onContactServiceClick(view: View) {
        toContactServicePage()
    }

    // 退出登录
    private fun onExitLoginClick(view: View) {
        showExitLoginDialog()
    }

    // 关于账号
    private fun onAccountClick(view: View) {
        getUserOperateService()?.showAgreementDialog(requireActivity())
    }

    // 常见问题
    private fun onCommonProblemClick(view: View) {
        navigateFragmentAndFinish("/servicecenter/mine/CommonProblemActivity")
    }

    // 刷新
    private fun onRefreshClick(view: View) {
        // The upgrade check result arrives in showUpgradeInfo.
        mPresenter.checkUpgrade()
    }

    // 退订彩铃
    private fun onUnsubscribeClick(view: View) {
        // The bundle carries the values last stored by showSubscribeStatus. Before that callback,
        // the URL is null and goodsType is 0.
        getUserOperateService()?.startToRingUnSubscribePage(
            requireActivity(), bundleOf(
                "unSubscribe_Url" to ringUnsubscribeUrl,
                "goodsType" to goodsType
            )
        )
    }

    // 权限设置
    private fun onRingSettingClick(view: View) {
        getUserOperateService()?.checkPrivacyPolicy(requireActivity())
    }

    // 订单
    private fun onOrderClick(view: View) {
        getUserOperateService()?.startToVip(
            requireActivity(), bundleOf(
                "orderFrom" to "mine"
            )
        )
    }

    // 注销账户
    private fun onLogoutClick(view: View) {
        showCancelAccountDialog()
    }

    override fun showSubscribeStatus(data: String) {
        val data = Gson().fromJson(data, SubscribeInfo::class.java)
        // showUserInfo reads this flag when deciding whether the order view is visible.
        DebugFlag.setDebugEnabled(data.userRingStatus)
        // Hidden only when both userRingStatus and isSubscribeSwitchPosition are true. For
        // example, true/true hides it, while true/false or false/true shows it.
        getUnsubscribeView()?.setVisible(!data.userRingStatus || !SwitchConfigManager.isSubscribeSwitchPosition)
        // The order view shows if the ring status is on or the user is lifelong. This can
        // overwrite the visibility that showUserInfo set earlier.
        getOrderView()?.setVisible(data.userRingStatus || UserInfoManager.isLongLife)
        // Both fields are stored for onUnsubscribeClick, which has no other source for them.
        ringUnsubscribeUrl = data.ringUnsubscribeUrl
        goodsType = data.goodsType
    }

    /**
     * Delegates the refresh to the user service; nothing happens when the service is absent.
     */
    override fun onUserInfoLoaded() {
        getUserOperateService()?.refreshUserInfo(requireActivity())
    }

    override fun showUserInfo(data: String?) {
        // Gson returns null for null or empty input, so fillUserInfo may receive null; the
        // visibility updates are then skipped, but loadSubscribeStatus always runs.
        val userMineResponse = Gson().fromJson(data, UserInfoBean::class.java)
        UserInfoManager.fillUserInfo(userMineResponse)

        if (userMineResponse != null) {
            // The order view shows when the debug flag (set from the last subscribe status) or
            // lifelongFlag is true.
            getOrderView()?.setVisible(DebugFlag.isDebugEnabled() || userMineResponse.lifelongFlag)
            // Tourists get no ring settings but do see the exit-login and cancel-account entries;
            // for other users it is the reverse.
            getRingSettingView()?.setVisible(!UserInfoManager.isTourist)
            getExitLoginView()?.setVisible(UserInfoManager.isTourist)
            getLogoutView()?.setVisible(UserInfoManager.isTourist)
        }

        // This runs whether or not parsing succeeded, so each user info load triggers a subscribe
        // status request.
        mPresenter.loadSubscribeStatus()
    }

    override fun showNormalSubscribeStatus(data: String?) {
        val normalSubscribeStatus = Gson().fromJson(data, NormalSubscribeStatusBean::class.java)
        // The view stays visible when data is null or empty or when show is false; it is hidden
        // only when show is true.
        getNormalSubscribeView()?.setVisible(normalSubscribeStatus == null || !normalSubscribeStatus.show)
    }

    override fun showUpgradeInfo(data: String) {
        val appVersionBean = Gson().fromJson(data, AppVersionBean::class.java)
        // 当前已经是最新版本了
        if (appVersionBean.isNewVersion()) {
            ToastUtils2.show("已经是最新版本")
            return
        }
        // The update popup has no shadow background, uses the light theme and closes on an outside
        // tap.
        XPopup.Builder(requireActivity()).hasShadowBg(false).isDarkTheme(false).dismissOnTouchOutside(true)
            .asCustom(AppUpdateXPopup(requireActivity()).apply {
                setUpdateInfo(appVersionBean)
            }).show()
    }

    /**
     * 设置点击事件
     */
    fun setClickListeners(listener: View.OnClickListener, vararg views: View?) {
        // Null entries in views are skipped, so optional getters can be passed directly.
        views.forEach { view ->
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 设置点击事件，<br></br>
     * 注：与 setClickListeners 相同，只是调用方式不同
     */
    fun setOnClickListeners(vararg views: View?) {
        // Passing this requires the fragment, through its base class, to be a
        // View.OnClickListener.
        setClickListeners(this, *views)
    }

    /**
     * 联系客服界面
     */
    @ClickTrace
    fun toContactServicePage() {
        // Opens the link page with the stored mobile number of the current user.
        getUserOperateService()?.openLinkPage(requireActivity(), UserInfoManager.mobile)
    }

}
