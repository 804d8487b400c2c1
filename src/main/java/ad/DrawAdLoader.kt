package ad

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.elvivan.gromore.GMDrawADManager

/**
 * Loads and renders one draw (full-page feed) ad. The listener hears onDrawAdLoaded only once the
 * ad has rendered, and onFailed for a load or render error.
 */
class DrawAdLoader {
    private val adManager = GMDrawADManager()
    private var listener: Listener? = null
    private var drawAd: TTDrawFeedAd? = null

    fun setAdListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadAd(activity: FragmentActivity, adId: String?) {
        adManager.bindLifecycle(activity.lifecycle)
        adManager.setDrawAdLoadListener(object : GMDrawADManager.DrawAdLoadListener {
            override fun onError(code: Int, message: String?) {
                listener?.onFailed()
            }

            override fun onDrawAdLoaded(ad: TTDrawFeedAd) {
                drawAd = ad
                adManager.renderAd()
            }

            override fun onAdShow() {}

            override fun onAdClick() {}

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                drawAd?.let { listener?.onDrawAdLoaded(it) }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                listener?.onFailed()
            }
        })
        adManager.loadDrawAd(activity, adId)
    }

    interface Listener {
        fun onFailed() {}
        fun onDrawAdLoaded(drawFeedAD: TTDrawFeedAd)
    }
}
