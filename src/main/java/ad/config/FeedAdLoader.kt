/*
 * Wraps a FeedAdProvider for draw feed ads, relaying its failure and loaded events to an optional
 * FeedAdCallback. The provider is created in init, so showAd can reach it right after
 * construction.
 */
package ad.config

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import feed.FeedAdProvider

class FeedAdLoader(mContext: Context, mActivity: FragmentActivity, mCallback: FeedAdCallback?) {
    var context: Context = mContext
    private var appContext: Context = context
    private var activity: FragmentActivity = mActivity
    private var callback: FeedAdCallback? = mCallback
    private var loader: FeedAdProvider? = null

    interface FeedAdCallback {
        /**
         * Both methods default to doing nothing, so implementers override only the events they
         * need.
         */
        fun onLoadFailed() = Unit
        fun onLoaded(drawFeedAD: TTDrawFeedAd) = Unit
    }

    init {
        loadFeedAd()
    }

    fun loadFeedAd() {
        // Each call replaces the provider and its listener, so events from an earlier provider no
        // longer reach this loader's callback.
        loader = FeedAdProvider().apply {
            listener = object : FeedAdProvider.Listener {
                override fun onFailed() {
                    super.onFailed()
                    callback?.onLoadFailed()
                }

                override fun onLoaded(drawFeedAD: TTDrawFeedAd) {
                    callback?.onLoaded(drawFeedAD)
                }
            }
        }
    }

    fun showAd() {
        loader?.show(activity, "YOUR_DRAW_FEED_AD_CODE_ID")
    }
}
