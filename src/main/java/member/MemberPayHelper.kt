package member

import androidx.fragment.app.FragmentActivity
import app.battery.MemberManager
import callback.LaunchCallback
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import launcher.ActivityLauncher
import pay.PayResultCallback

/**
 * Opens the member purchase page for a gated action; the callback hears paid = true only when the
 * page reports a completed purchase.
 */
object MemberPayHelper {
    fun showPayDialog(
        activity: FragmentActivity,
        launcher: ActivityLauncher,
        callback: PayResultCallback,
        bizMemberBean: BizMemberBean
    ) {
        MemberManager.openMemberPage(activity, launcher, object : LaunchCallback {
            override fun onResult(success: Boolean) {
                callback.onPayResult(success)
            }
        }, bizMemberBean)
    }
}
