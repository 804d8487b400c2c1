/*
 * Wraps a GMFeedADManager for one activity. Construction creates the manager, ties it to the
 * activity lifecycle, and attaches FeedAdListener and a dislike listener. After that, either load
 * call requests an ad sized to the screen width. Results reach the caller only through
 * FeedAdCallback.
 */
package ad.config

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.elvivan.gromore.GMFeedADManager

class GMFeedAdLoader(
    var context: Context,
    activity: FragmentActivity,
    callback: FeedAdCallback?
) {
    private val appContext = context
    internal val activity = activity
    private var adManager: GMFeedADManager? = null
    /**
     * Read by the listeners when events arrive, so reassigning or clearing it affects later
     * events.
     */
    internal var callback: FeedAdCallback? = callback

    init {
        setupAdManager()
    }

    fun loadFeedAd() {
        // The width is the screen width minus 32dp; for example, 1080px at density 3 gives 1080 -
        // 96 = 984px.
        adManager?.loadAd(
            activity,
            "YOUR_FEED_AD_UNIT_ID",
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        )
    }

    fun getAdView(): View? {
        // Null until the manager holds a native ad.
        return adManager?.getNativeAd()?.adView
    }

    fun loadSecondaryFeedAd() {
        adManager?.loadAd(
            activity,
            "YOUR_SECONDARY_FEED_AD_UNIT_ID",
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        )
    }

    fun setupAdManager() {
        adManager = GMFeedADManager().apply {
            bindLifecycle(activity.lifecycle)
            setAdListener(FeedAdListener(this, this@GMFeedAdLoader))
            setDislikeListener(object : GMFeedADManager.DislikeListener {
                override fun onCancel() {
                    super.onCancel()
                }

                override fun onSelected(pos: Int, value: String?, enforce: Boolean) {
                    // Choosing a dislike reason is reported as onAdSelected; cancel and show only
                    // run the defaults.
                    callback?.onAdSelected()
                }

                override fun onShow() {
                    super.onShow()
                }
            })
        }
    }

    interface FeedAdCallback {
        fun onRenderSuccess() {}
        fun onLoadFailed() {}
        fun onAdSelected() {}
    }
}
