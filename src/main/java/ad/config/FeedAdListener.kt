/*
 * Relays ad-manager events to a GMFeedAdLoader: a loaded ad is rendered against the loader's
 * activity, and load errors and render success reach the loader's callback if one is set.
 */
package ad.config

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.elvivan.gromore.GMFeedADManager

class FeedAdListener(
    private val adManager: GMFeedADManager,
    private val adLoader: GMFeedAdLoader
) : GMFeedADManager.AdListener {

    override fun onAdLoaded(feedAD: TTFeedAd) {
        adManager.renderAd(adLoader.activity)
    }

    override fun onError(code: Int, message: String?) {
        adLoader.callback?.onLoadFailed()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        adLoader.callback?.onRenderSuccess()
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        // Render failures, shows and clicks reach no callback; only the interface defaults run.
        super.onRenderFail(view, message, code)
    }

    override fun onAdShow() {
        super.onAdShow()
    }

    override fun onAdClick() {
        super.onAdClick()
    }
}
