/*
 * Serves as the base for account ("mine") screens. Subclasses supply the views, and this class
 * wires them to a presenter and a user-operation service. setupClickListeners attaches a handler
 * to each supplied view, skipping null ones. onResumeData asks for the auth result and the
 * normal-subscribe status. The SubscribeView callbacks below each parse a JSON string with Gson
 * and change which views are visible. showUserInfo stores the parsed user and then loads the
 * subscribe status. That status supplies the unsubscribe URL and goods type that the unsubscribe
 * click later sends. The logout and cancel-account dialogs act only when the user confirms.
 */
package com.elvivan.module.basepage.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import aop.SingleClick as Intercepted
import app.contract.SubscribeContract
import debug.DebugFlag
import app.media.SwitchConfigManager
import app.route.navigateFragmentAndFinish
import app.route.setVisible
import app.servicecenter2.getUserOperateService
import app.splash.presenter.MainPresenter
import toast.ToastUtils2
import app.user.UserInfoManager
import com.google.gson.Gson
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.NormalSubscribeStatusBean
import me.charity.core.base.fragment.BaseMvpFragment
import com.lxj.xpopup.XPopup

abstract class BaseMineBindingFragment<VB : ViewBinding> :
    BaseMvpFragment<VB, SubscribeContract.SubscribeView, MainPresenter>(), SubscribeContract.SubscribeView {
    
    /**
     * Set only in showSubscribeStatus and read only by the unsubscribe click handler.
     */
    private var unsubscribeUrl: String? = null
    private var goodsType = 0
    
    @Intercepted
    fun toContactServicePage() {
        // Sends the cached mobile number from UserInfoManager. If no service is found for this
        // fragment, the call does nothing.
        getUserOperateService(this)?.openLinkPage(requireActivity(), UserInfoManager.mobile)
    }

    override fun showUpgradeInfo(result: String) {
        val releaseVersion = Gson().fromJson(result, AppVersionBean::class.java)

        if (releaseVersion.isNewVersion) {//当前已经是最新版本
            ToastUtils2.show("已经是最新版本")
        } else {
            // The update popup ignores back presses and taps outside it. It is destroyed on
            // dismiss, so each check that finds a newer version builds a new popup.
            XPopup.Builder(requireActivity()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true).asCustom(AppUpdateXPopup(requireActivity()).apply {
                    this.setUpdateInfo(releaseVersion)
                }).show()
        }
    }

    /**
     * Sends clicks from every given view to this fragment's own click listener, skipping null
     * entries.
     */
    fun setClickListeners(vararg views: View?) {
        bindClickListener(this, *views)
    }

    fun bindClickListener(listener: View.OnClickListener, vararg views: View?) {
        views.forEach { it?.setOnClickListener(listener) }
    }

    override fun showUserInfo(json: String?) {
        val userInfo = Gson().fromJson(json, UserInfoBean::class.java)

        // 保存用户信息
        UserInfoManager.fillUserInfo(userInfo)

        // A null parse result (null or empty input to Gson) skips these visibility updates, but
        // the subscribe status below still loads.
        userInfo?.let { info ->
            getOrderView()?.setVisible(DebugFlag.isDebug || info.lifelongFlag)
            // When UserInfoManager.isTourist is true, the VIP view is hidden and the logout and
            // cancel-account views are shown. When it is false, the reverse applies.
            getVipView()?.setVisible(!UserInfoManager.isTourist)
            getLogoutView()?.setVisible(UserInfoManager.isTourist)
            getCancelAccountView()?.setVisible(UserInfoManager.isTourist)
        }

        presenter.loadSubscribeStatus()
    }

    fun showLogoutDialog() {
        val popup = MessageXPopup(requireActivity()).apply {
            setContents("提示", "确定退出登录吗？", "取消", "退出登录")
        }
        popup.setOnMessageClickListener {
            if(it){
                // Only a confirmed choice clears the cached user and refreshes user info; the
                // service is looked up with the popup, not the fragment.
                getUserOperateService(popup)?.let { service ->
                    service.clearUserCache()
                    service.refreshUserInfo(requireActivity())
                }
            }
        }

        // 显示弹窗
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    override fun showSubscribeStatus(result: String) {
        val bean = Gson().fromJson(result, SubscribeInfo::class.java)
        DebugFlag.userRingStatus = bean.userRingStatus
        // Unsubscribe is hidden only when both the ring status and the subscribe switch are true.
        // For example, true and true hides it, while true and false shows it.
        getUnsubscribeView()?.setVisible(!bean.userRingStatus || !SwitchConfigManager.isSubscribeSwitchPosition)
        // Order view visibility is also set in showUserInfo; whichever response arrives last
        // decides it.
        getOrderView()?.setVisible(bean.userRingStatus || UserInfoManager.isLongLife)
        // Kept for the unsubscribe click; until showSubscribeStatus runs, the bundle carries a null
        // URL and goodsType 0.
        unsubscribeUrl = bean.ringUnsubscribeUrl
        goodsType = bean.goodsType
    }

    override fun showNormalSubscribeStatus(result: String?) {
        val bean = Gson().fromJson(result, NormalSubscribeStatusBean::class.java)
        // A null parse result (null or empty input) or show = false keeps login visible. Only show
        // = true hides it.
        getLoginView()?.setVisible(bean == null || !bean.show)
    }

    override fun onUserInfoLoaded() {
        // Refreshes user info through the service for this fragment. If no service is found,
        // nothing happens.
        getUserOperateService(this)?.refreshUserInfo(requireActivity())
    }

    override fun onResumeData() {
        // User info and the normal-subscribe status are reloaded on every resume, after the base
        // class has done its work.
        super.onResumeData()
        presenter.observeAuthResult()
        presenter.loadNormalSubscribeStatus()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // 订单管理
        getOrderView()?.setOnClickListener {
            // Each handler looks up the service when clicked, so a null service makes that click
            // do nothing.
            getUserOperateService(this)?.startToVip(requireActivity(), bundleOf("orderFrom" to "mine"))
        }
        // 会员
        getVipView()?.setOnClickListener {
            getUserOperateService(this)?.checkPrivacyPolicy(requireActivity())
        }
        // 注销账户
        getCancelAccountView()?.setOnClickListener {
            showCancelAccountDialog()
        }

        // 刷新
        getRefreshView()?.setOnClickListener {
            // On this screen, refresh runs an upgrade check rather than reloading user data.
            presenter.checkUpgrade()
        }
        // 常见问题
        getCommonProblemView()?.setOnClickListener {
            navigateFragmentAndFinish("/servicecenter/mine/CommonProblemActivity")
        }
        // 取消订阅
        getUnsubscribeView()?.setOnClickListener {
            // Sends the values stored by the latest showSubscribeStatus at the moment of the
            // click.
            getUserOperateService(this)?.startToRingUnSubscribePage(requireActivity(), 
                bundleOf("unSubscribe_Url" to unsubscribeUrl, "goodsType" to goodsType))
        }
        // 登录
        getLoginView()?.setOnClickListener {
            getUserOperateService(this)?.showAgreementDialog(requireActivity())
        }
        // 退出登录
        getLogoutView()?.setOnClickListener {
            showLogoutDialog()
        }
        // Contact service is shown only when the feedback-page switch is off. The switch is read
        // once, when the listeners are set up.
        getContactServiceView()?.setVisible(!SwitchConfigManager.isFeedBackPageShow)
        getContactServiceView()?.setOnClickListener {
            toContactServicePage()
        }
        getHelpView()?.setOnClickListener{
            navigateFragmentAndFinish("/servicecenter/mine/HelpAndServiceActivity")
        }
        getMemberView()?.setOnClickListener{
            getUserOperateService(this)?.openPageByType(requireActivity(),6)
        }
        // Login starts visible; showNormalSubscribeStatus may hide it later.
        getLoginView()?.setVisible(true)
    }

    fun showCancelAccountDialog() {
        val popup = MessageXPopup(requireActivity()).apply {
            setContents("提示", "确定注销账户吗？", "取消", "注销账户")
        }
        popup.setOnMessageClickListener {
            if(it){
                // Only a confirmed choice observes the user info; the cancel button does
                // nothing.
                this@BaseMineBindingFragment.presenter.observeUserInfo()
            }
        }

        // 显示弹窗
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Subclasses return views from their binding. A null return makes every handler and visibility
     * update for that entry skip it.
     */
    abstract fun getLoginView(): View?
    abstract fun getVipView(): View?
    abstract fun getUnsubscribeView(): View?
    abstract fun getOrderView(): View?
    abstract fun getRefreshView(): View?
    abstract fun getCancelAccountView(): View?
    abstract fun getLogoutView(): View?
    abstract fun getContactServiceView(): View?
    abstract fun getCommonProblemView(): View?

    open fun getHelpView(): View? {
        // Help and member entries default to null, so subclasses without them need not override
        // these.
        return null
    }
    open fun getMemberView(): View? {
        return null
    }
}
