package com.elvivan.lib_vip.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.route.visibleView
import app.user.UserInfoManager
import mvp.BasePresenter
import mvp.BaseView

/**
 * Base of the member centre page (VIPCenterActivity). The page hands over its views through the hooks
 * below; the goods and payment engine of BaseVIPCenterMVPActivity drives them. P is the page's own
 * presenter (its materials), attached to the page as V.
 */
abstract class BaseVIPActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseVIPCenterMVPActivity<VB, V, P>() {

    abstract fun getHeaderBackground(): View?

    abstract fun getHeaderIcon(): AppCompatImageView?

    /** Shown to members only. */
    abstract fun getMemberView(): View?

    abstract fun getPriceText(): TextView?

    /** Shown to members only. */
    abstract fun getVipBadgeView(): View?

    /** The purchase button's text. */
    abstract fun getTitleText(): TextView?

    /** The agreement text under the purchase button. */
    abstract fun getSubtitleText(): TextView?

    /** The goods row. */
    abstract fun getRotationRecycler(): RecyclerView?

    /** The renew-agreement check. */
    abstract fun getActionView(): View?

    abstract fun getBottomView(): View?

    abstract fun getPageFinishView(): View?

    abstract fun getBackgroundView(): View?

    /** The line of the "just became a member" carousel. */
    abstract fun getCarouselTitle(): TextView?

    fun requirePresenter(): P = mVipCenterPresenter

    /** Runs once the page may load its content (after the login a tourist may have to pass first). */
    open fun onPageStart() {
    }

    override fun initView() {
        super.initView()
        getMemberView()?.visibleView(UserInfoManager.isMember)
        getVipBadgeView()?.visibleView(UserInfoManager.isMember)
    }

    override fun loadParams() {
        super.loadParams()
        onPageStart()
    }

    override fun getWechatPayView(): View? = null

    override fun getAliPayView(): View? = null

    override fun getBackView(): View? = getPageFinishView()

    override fun getGoodsRecyclerView(): RecyclerView? = getRotationRecycler()

    override fun getDoctrineView(): TextView? = getTitleText()

    override fun getRenewCheckView(): View? = getActionView()

    override fun getAgreementTextView(): TextView? = getSubtitleText()

    override fun getSubscribeButton(): View? = null

    override fun getFreeTipView(): View? = null

    override fun getCarouselView(): View? = getCarouselTitle()

    override fun getRecordAvatarView(): AppCompatImageView? = null

    override fun getRecordNameView(): TextView? = getCarouselTitle()

    override fun getRecordTimeView(): TextView? = null
}
