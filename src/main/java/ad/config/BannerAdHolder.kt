/*
 * Loads an express banner ad through GMBannerADManager and shows it once it has loaded. It reports
 * load and dislike events to an optional BannerAdCallback.
 */
package ad.config

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elvivan.gromore.GMBannerADManager
import toast.ToastUtils2

/**
 * The manager is created in the constructor. mActivity is used for the manager's lifecycle and for
 * showing the banner, while loadAd takes its own activity argument.
 */
class BannerAdHolder(private val mContext: Context, private val mActivity: FragmentActivity, private val callback: BannerAdCallback?) {

    private var adManager: GMBannerADManager? = null

    var context: Context = mContext

    // Banner 广告视图
    val adView: View?
        get() {
            val ad = adManager?.getNativeExpressAd()
            return if (ad != null) ad.expressAdView else null
        }

    fun loadAd(activity: FragmentActivity) {
        // Does nothing if adManager is null. Example at density 3 on a 1080px screen: width is
        // 1080 - 102 = 978px and height is 135px.
        adManager?.loadBannerAd(
            activity, "YOUR_BANNER_AD_UNIT_ID",
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(34f),
            SizeUtils.dp2px(45f)
        )
    }

    interface BannerAdCallback {
        /**
         * Both methods have empty defaults, so an implementer overrides only the events it needs.
         */
        fun onAdLoaded() {}
        fun onClosed() {}
    }

    /**
     * This init block sits after the property initializers, so the null set on adManager runs
     * first and is not able to overwrite the manager created here.
     */
    init {
        initAdManager()
    }

    fun initAdManager() {
        adManager = GMBannerADManager()
        adManager!!.bindLifecycle(mActivity.lifecycle)
        adManager!!.setAdListener(object : GMBannerADManager.BannerAdListener {
            override fun onAdLoaded(nativeExpressAd: TTNativeExpressAd) {
                // The banner is shown as soon as it loads, before the callback is told about it.
                adManager!!.showBannerAd(mActivity)
                callback?.onAdLoaded()?:Unit
            }

            override fun onError(code: Int, msg: String?) {
                // A load error only shows a toast; the callback is not told about it.
                ToastUtils2.show("视频加载失败，请稍后重试！")
            }

            override fun onRenderSuccess(nativeExpressView: View?, width: Float, height: Float) {}
        })
        adManager!!.setDislikeListener(object : GMBannerADManager.DislikeListener {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                callback?.onClosed()?:Unit
            }
        })
    }
}
