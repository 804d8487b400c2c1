package feed

import ad.DrawAdLoader
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTDrawFeedAd

/**
 * Loads one draw feed ad each time show is called and reports it to listener.
 */
class FeedAdProvider {
    var listener: Listener? = null

    fun show(activity: FragmentActivity, codeId: String?) {
        DrawAdLoader().run {
            setAdListener(object : DrawAdLoader.Listener {
                override fun onFailed() {
                    listener?.onFailed()
                }

                override fun onDrawAdLoaded(drawFeedAD: TTDrawFeedAd) {
                    listener?.onLoaded(drawFeedAD)
                }
            })
            loadAd(activity, codeId)
        }
    }

    interface Listener {
        fun onFailed() {}
        fun onLoaded(drawFeedAD: TTDrawFeedAd)
    }
}
