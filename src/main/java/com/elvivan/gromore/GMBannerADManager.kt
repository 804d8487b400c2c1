/*
 * Loads one TTAdSdk express banner ad, keeps it, and renders it on request, passing SDK callbacks
 * on to listeners the caller supplies. A caller sets BannerAdListener and DislikeListener, calls
 * loadBannerAd, and after onAdLoaded calls showBannerAd. showBannerAd attaches the interaction and
 * dislike callbacks before render, so render, show and click events reach the caller.
 * bindLifecycle registers the manager so that the owner's onDestroy runs release, which destroys
 * the held ad and detaches from the lifecycle.
 */
package com.elvivan.gromore

import android.app.Activity
import android.view.View
import androidx.annotation.Px
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class GMBannerADManager : DefaultLifecycleObserver {
    private var adListener: BannerAdListener? = null
    private var dislikeListener: DislikeListener? = null
    /**
     * Built by initListeners; each one forwards to adListener or dislikeListener as read when the
     * SDK calls back, so listeners set after loading still receive events.
     */
    private var loadListener: TTAdNative.NativeExpressAdListener? = null
    private var interactionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    /**
     * The last loaded ad; null until onNativeExpressAdLoad receives a non-empty list.
     */
    private var nativeExpressAd: TTNativeExpressAd? = null
    private var lifecycle: Lifecycle? = null

    fun loadBannerAd(
        activity: Activity,
        adCode: String?,
        @Px expressWidth: Int,
        @Px expressHeight: Int = 0,
    ) {
        // expressHeight defaults to 0 when the caller passes only a width.
        val ttAdSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setImageAcceptedSize(expressWidth, expressHeight) //Banner ad专用参数
            .setAdCount(1)
            .build()
        // initListeners must run before loadBannerExpressAd, since loadListener is null until
        // then; each call creates new listener objects and a new TTAdNative.
        TTAdSdk.getAdManager().createAdNative(activity).apply {
            initListeners()
        }.also {
            it.loadBannerExpressAd(ttAdSlot, loadListener)
        }
    }

    /**
     * Does nothing until a load has stored nativeExpressAd, so call it after onAdLoaded.
     */
    fun showBannerAd(activity: Activity) {
        nativeExpressAd?.apply {
            setExpressInteractionListener(interactionListener)
            setDislikeCallback(activity, dislikeCallback)
            render()
        }
    }

    fun setDislikeListener(listener: DislikeListener?) {
        dislikeListener = listener
    }

    fun setAdListener(listener: BannerAdListener?) {
        adListener = listener
    }

    fun initListeners() {
        loadListener = object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                // A null or empty result is reported to adListener as error -1 with a fixed
                // message.
                if (list.isNullOrEmpty()) {
                    adListener?.onError(-1,"未请求到广告")
                    return
                }
                // Keeps only the first ad, destroying and replacing any earlier one.
                nativeExpressAd?.destroy()
                nativeExpressAd = list[0]
                adListener?.onAdLoaded(list[0])
            }

            override fun onError(code: Int, message: String?) {
                adListener?.onError(code, message)
            }
        }

        interactionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                adListener?.onAdClicked(view, type)
            }

            override fun onAdShow(view: View?, type: Int) {
                adListener?.onAdShow(view, type)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                adListener?.onRenderFail(view, msg, code)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                adListener?.onRenderSuccess(view, width, height)
            }
        }

        dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                dislikeListener?.onSelected(position, value, enforce)
            }

            override fun onCancel() {
                dislikeListener?.onCancel()
            }

            override fun onShow() {
                dislikeListener?.onShow()
            }
        }
    }

    fun getNativeExpressAd(): TTNativeExpressAd? = nativeExpressAd

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun bindLifecycle(lifecycleRegistry: Lifecycle){
        lifecycle = lifecycleRegistry?.apply {
            addObserver(this@GMBannerADManager)
        }
    }

    /**
     * Clears interactionListener, dislikeCallback and adListener, so SDK callbacks arriving later
     * find no listener and are dropped.
     */
    fun release() {
        nativeExpressAd?.destroy()
        interactionListener = null
        dislikeCallback = null
        adListener = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Only onAdLoaded and onRenderSuccess must be implemented; the other methods default to doing
     * nothing.
     */
    interface BannerAdListener{
        fun onError(code:Int, message:String?) {
        }
        fun onAdLoaded(nativeExpressAd: TTNativeExpressAd)
        /**
         * 广告曝光回调
         */
        fun onAdShow(view: View?, type: Int) {
        }

        /**
         * 广告点击回调
         */
        fun onAdClicked(view: View?, type: Int) {
        }

        /**
         * 渲染成功回调
         */
        fun onRenderSuccess(view: View?, width: Float, height: Float)

        /**
         * 渲染失败回调
         */
        fun onRenderFail(view: View?, msg: String?, code: Int) {
        }
    }

    /**
     * Only onSelected must be implemented; onShow and onCancel default to doing nothing.
     */
    interface DislikeListener{
        fun onShow(){}
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel(){}
    }
}
