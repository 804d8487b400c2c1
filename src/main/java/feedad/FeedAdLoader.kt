package feedad

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.elvivan.gromore.GMFeedADManager

/**
 * Loads and renders one feed ad for a list item. The listener hears of the ad only once it has
 * rendered; a failed load or render leaves the item without an ad.
 */
class FeedAdLoader {
    private val adManager = GMFeedADManager()
    private var onLoaded: ((TTFeedAd) -> Unit)? = null

    fun setListener(listener: Listener) {
        onLoaded = listener::onAdLoaded
    }

    fun setListener(listener: FeedAdListener) {
        onLoaded = listener::onFeedAdLoaded
    }

    fun loadAd(activity: FragmentActivity, adId: String?, width: Int, height: Int) {
        adManager.bindLifecycle(activity.lifecycle)
        adManager.setAdListener(object : GMFeedADManager.AdListener {
            override fun onAdLoaded(feedAD: TTFeedAd) {
                adManager.renderAd(activity)
            }

            override fun onError(code: Int, message: String?) {}

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                adManager.getNativeAd()?.let { onLoaded?.invoke(it) }
            }
        })
        adManager.loadAd(activity, adId, width, height)
    }

    fun load(activity: FragmentActivity, adId: String?, width: Int, height: Int) =
        loadAd(activity, adId, width, height)

    interface Listener {
        fun onAdLoaded(feedAD: TTFeedAd)
    }

    interface FeedAdListener {
        fun onFeedAdLoaded(feedAD: TTFeedAd)
    }
}
