/*
 * Runs a theme's reward-ad flow in two steps. createAdView builds the RewardAdController whose
 * reward callback passes the result on and submits an ad record. loadAd takes that controller and
 * first checks its inputs. It then hands the request to VipActionGate, which reports back through
 * AdPermissionCallback. That callback shows the reward ad or reports an outcome to the caller's
 * AdEventListener.
 */
package ad.config

import android.content.Context
import androidx.fragment.app.FragmentActivity
import mvp.BaseView
import app.callback.ConfirmCallback
import app.member.gate.VipActionGate
import launcher.ActivityLauncher
import app.settings.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean

object AdRequestManager {

    var listener: AdEventListener? = null

    fun loadAd(baseView: BaseView?,
               activity: FragmentActivity?,
               launcher: ActivityLauncher?,
               info: WiThemeConvertInfo?,
               controller: RewardAdController?,
               builder: BizMemberBean,
               eventListener: AdEventListener?) {
        // Missing view, activity, launcher or info ends the call with no listener event at all.
        if (baseView == null || activity == null || launcher == null) return
        if (info == null) return
        // When a theme has already been clicked, or wallpaperType is the string "1", no gate or ad
        // runs and the caller only hears onCancelled.
        if (AppSettings.themeClicked || "1" == info.wallpaperType) {
            eventListener?.onCancelled()
            return
        }
        val controller = controller
        if (controller == null) {
            // Reached when loadAd is called without the controller that createAdView returns.
            ToastUtils.showShort("请先初始化adHelper")
            return
        }
        // The gate's decision comes back through AdPermissionCallback, which keeps the controller
        // and activity for showing the ad.
        VipActionGate.openWithAdCheck(baseView, activity, info.wallpaperType, launcher,
                AdPermissionCallback(controller, activity, eventListener), builder)
    }

    fun createAdView(baseView: BaseView, builder: AdBean.Builder, context: Context, activity: FragmentActivity, callback: AdResultCallback): RewardAdController {
        val callback = AdCallbackWrapper(callback, baseView, builder)
        // The wrapper, not the caller's callback, is what the controller invokes.
        return RewardAdController(
                mContext = context,
                mActivity = activity,
                mCallback = callback,
                mFromType = 2)
    }

    class AdPermissionCallback(val controller: RewardAdController, val activity: FragmentActivity, val eventListener: AdEventListener?) : VipActionGate.ActionCallback {

        /**
         * Proceeding shows no ad, and the listener gets the same onCancelled signal as the early
         * exit in loadAd.
         */
        override fun onProceed() {
            eventListener?.onCancelled()
        }

        override fun onResult(granted: Boolean) {
            if (granted) {
                // The controller's own free count time is passed back into its showRewardAd call,
                // and a confirmation inside the ad flow reaches onConfirmed.
                controller.showRewardAd(activity, controller.getFreeCountTime(), SubAdCallbackImpl(eventListener))
            } else {
                eventListener?.onRejected()
            }
        }

        class SubAdCallbackImpl(private val eventListener: AdEventListener?) : ConfirmCallback {
            override fun onConfirm() {
                eventListener?.onConfirmed()
            }
        }
    }

    /**--------------------------------广告回调----------------------------------------*/
    interface AdResultCallback {
        fun onResult(result: Int)
    }

    /**
     * Reward results reach the caller before the ad record is submitted.
     */
    class AdCallbackWrapper(val callback: AdResultCallback, val baseView: BaseView, val builder: AdBean.Builder) : RewardAdController.RewardCallback {

        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onRewardGranted(isTo: Int) {
            callback.onResult(isTo)
            // The record call's success is ignored, since AdCloseCallbackImpl has an empty
            // onSuccess.
            AdRecordManager.submitAdRecord(baseView, builder, AdCloseCallbackImpl())
        }

        class AdCloseCallbackImpl : AdRecordManager.ResultCallback {
            override fun onSuccess() {
            }
        }
    }

    /**
     * Callers get exactly one of these per loadAd call only on paths that reach the listener.
     */
    interface AdEventListener {
        fun onConfirmed()
        fun onCancelled()
        fun onRejected()
    }
}
