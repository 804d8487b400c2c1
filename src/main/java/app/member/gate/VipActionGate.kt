/*
 * Decides whether a member-gated action may go ahead. openWithAdCheck asks VipStateChecker for the
 * user's membership state, and AdDispatchHandler turns the answer into a callback. A member always
 * proceeds. A non-member is routed by adType to one of three outcomes: an immediate proceed, a
 * rewarded-ad open check reported through onResult, or the member page, whose listener proceeds
 * only on a positive result. The callback may be null, and then every outcome is dropped.
 */
package app.member.gate

import androidx.fragment.app.FragmentActivity
import app.battery.BizConfigHolder
import app.battery.MemberManager
import launcher.ActivityLauncher
import app.memberpage.MemberResultListener
import mvp.BaseView
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean

object VipActionGate {

    /** 不验证，直接放行 */
    const val DIRECT_TYPE = "1"
    /** 验证广告开启状态 */
    const val AD_CHECK_TYPE = "2"
    /** 展示开通会员页 */
    const val AD_SHOW_TYPE = "3"

    /** 会员校验结果回调 */
    interface ActionCallback {
        fun onResult(result: Boolean)
        fun onProceed()
    }

    /**
     * 一步完成：拉取会员态 → 判定 → 按 adType 分发
     * @param adType adType (1/2/3)
     */
    fun openWithAdCheck(
        mView: BaseView,
        activity: FragmentActivity,
        adType: String?,
        startActivityLauncher: ActivityLauncher,
        callback: ActionCallback?,
        builder: BizMemberBean
    ) {
        VipStateChecker.checkVip(mView, AdDispatchHandler(callback, adType, activity, startActivityLauncher, builder))
    }

    private class AdDispatchHandler(
        private val callback: ActionCallback?,
        private val adType: String?,
        private val activity: FragmentActivity,
        private val startActivityLauncher: ActivityLauncher,
        private val builder: BizMemberBean
    ) : VipStateChecker.VipStateCallback {

        /**
         * Receives the fetched state. A failed fetch also arrives here as false, so errors are
         * routed the same way as non-members.
         */
        override fun onVipState(isVip: Boolean) {
            if (isVip) {
                callback?.onProceed()
                return
            }
            when (adType) {
                DIRECT_TYPE -> {
                    callback?.onProceed()
                }
                AD_CHECK_TYPE -> {
                    // A null ad config reports false, which blocks the action instead of letting
                    // it proceed.
                    val info = BizConfigHolder.getRewardedVideoAd()
                    callback?.onResult(info?.isOpenAd() ?: false)
                }
                AD_SHOW_TYPE -> {
                    MemberManager.openMemberPage(
                        activity,
                        startActivityLauncher,
                        ProceedListener(callback),
                        builder
                    )
                }
                else -> {
                    // A null or unrecognised adType, such as "4", proceeds just like DIRECT_TYPE.
                    callback?.onProceed()
                }
            }
        }

        private class ProceedListener(private val callback: ActionCallback?) : MemberResultListener {
            /**
             * When proceed is false nothing is called back, so the caller receives no result at
             * all.
             */
            override fun onProceed(proceed: Boolean) {
                if (proceed) callback?.onProceed()
            }
        }
    }
}
