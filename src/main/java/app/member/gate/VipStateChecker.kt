/*
 * Fetches user info through MemberManager, bound to the view's lifecycle owner, and reduces it to
 * a single isVip flag for a VipStateCallback.
 */
package app.member.gate

import app.battery.MemberManager
import mvp.BaseView
import com.talnovex.androidacts.export_module_widget.bean.UserInfo

object VipStateChecker {

    fun checkVip(mView: BaseView, callback: VipStateCallback) {
        MemberManager.fetchUserInfo(mView.getMyContext(), mView.bindLifecycleOwner(), UserInfoCallback(callback, mView))
    }

    class UserInfoCallback(private val callback: VipStateCallback, private val mView: BaseView) : MemberManager.ResultCallback<UserInfo> {
        override fun onSuccess(it: UserInfo) {
            if (it.isVip()) {
                callback.onVipState(true)
            } else {
                callback.onVipState(false)
            }
        }

        /**
         * A failure counts as non-member, and the view shows the error message, or a fixed
         * fallback text when the message is null.
         */
        override fun onError(t: Throwable) {
            callback.onVipState(false)
            mView.showFailed(t.message ?: "获取会员信息失败")
        }
    }

    interface VipStateCallback {
        fun onVipState(isVip: Boolean)
    }
}
