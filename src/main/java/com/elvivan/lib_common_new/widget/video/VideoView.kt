/*
 * A FrameLayout that holds a video surface with a thumbnail image over it and hands all playback
 * to a TXVodPlayerWrapper passed in through setTXVodPlayer. Until a wrapper is set, or after
 * release, the playback calls do nothing because they all go through safe calls on it. Each play
 * or URL call registers this view as the wrapper's event listener. onPlayStateChanged then passes
 * every event code to an optional listener and fades the thumbnail out or restores it.
 */
package com.elvivan.lib_common_new.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.route.ImageLoader
import com.elvivan.module.common_new.databinding.CsBaseVideoViewBinding
import com.tencent.rtmp.TXVodPlayer
import me.charity.core.R
import player.TXVodPlayerWrapper

class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), TXVodPlayerWrapper.PlayerEventListener {
    /**
     * Inflated with attachToParent true, so the player view and thumbnail become children of this
     * layout when it is constructed.
     */
    private val binding: CsBaseVideoViewBinding = CsBaseVideoViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives every raw event code, including codes that do not change the thumbnail.
     */
    private var playStateListener: ((Int) -> Unit)? = null
    private var txVodPlayerWrapper: TXVodPlayerWrapper? = null

    fun getTXVodPlayerWrapper(): TXVodPlayerWrapper? {
        return txVodPlayerWrapper
    }

    fun setTXVodPlayer(txVodPlayerWrapper: TXVodPlayerWrapper) {
        this.txVodPlayerWrapper = txVodPlayerWrapper
        // The wrapper renders into this layout's videoPlayer view, so the video appears under the
        // thumbnail.
        txVodPlayerWrapper.setPlayerView(binding.videoPlayer)
    }

    // Bundle events are not used by this view.
    override fun onNetStatus(bundle: Bundle?) {
    }

    override fun onPlayStateChanged(event: Int) {
        // The external listener is called before the thumbnail changes, for every event.
        playStateListener?.invoke(event)
        // Fade the thumbnail out on event 2004, show it again on 2006, 2009 and 2013.
        when (event) {
            2004 -> {
                // Alpha fades to 0 over 500 ms, and visibility becomes GONE only when the
                // animation ends.
                binding.thumbImage.animate().alpha(0f).setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.thumbImage.visibility = GONE
                        }
                    })
            }

            2006, 2009, 2013 -> {
                // Both visibility and alpha are reset, because a finished fade leaves the
                // thumbnail GONE with alpha 0.
                binding.thumbImage.visibility = VISIBLE
                binding.thumbImage.alpha = 1f
            }
        }
    }

    fun playVideo(url: String?) {
        // The listener is registered again on every call, so this view receives events even if the
        // wrapper's listener was cleared or replaced.
        txVodPlayerWrapper?.setPlayerEventListener(this)
        txVodPlayerWrapper?.startPlay(url)
    }

    /**
     * A call with only a URL resolves to the one-argument overload above, so this one runs only
     * when autoPlay is passed explicitly.
     */
    fun playVideo(url: String?, autoPlay: Boolean = true) {
        txVodPlayerWrapper?.setPlayerEventListener(this)
        txVodPlayerWrapper?.startPlay(url, autoPlay)
    }

    fun setVideoUrl(url: String?) {
        txVodPlayerWrapper?.setPlayerEventListener(this)
        // Registers for events and sets the URL without calling startPlay.
        txVodPlayerWrapper?.setVideoUrl(url)
    }

    fun setPlayStateChangedListener(listener: ((Int) -> Unit)? = null) {
        playStateListener = listener
    }

    fun setThumb(image: Any?) {
        // Hands any image source to ImageLoader; an Int argument goes to the resource overload
        // below instead.
        ImageLoader.load(binding.thumbImage, image)
    }

    fun setThumb(@DrawableRes image: Int) {
        binding.thumbImage.setImageResource(image)
    }


    fun setMute(mute: Boolean) {

        txVodPlayerWrapper?.setMute(mute)
    }

    fun setLoop(loop: Boolean) {

        txVodPlayerWrapper?.setLoop(loop)
    }

    fun setRenderMode(mode: Int) {

        txVodPlayerWrapper?.setRenderMode(mode)
    }

    fun setRenderMode(enable: Boolean) {

        txVodPlayerWrapper?.setRenderMode(enable)
    }

    fun setbgColor(@ColorInt resId: Int) {
        // The argument is applied as a colour value, not looked up as a resource.
        binding.backgroundView.setBackgroundColor(resId)
    }

    fun resetBackground() {
        binding.backgroundView.setBackgroundColor(resources.getColor(R.color.white))
    }

    fun setThumbImageStyle(
        scaleType: ImageView.ScaleType
    ) {
        binding.thumbImage.scaleType = scaleType
    }

    fun getVodPlayer(): TXVodPlayer? {
        return txVodPlayerWrapper?.getVodPlayer()
    }

    fun pausePlayer() {

        txVodPlayerWrapper?.pause()
    }

    fun resume() {

        txVodPlayerWrapper?.resume()
    }

    fun getDuration(): Float {
        // Returns 0 when no wrapper is attached.
        return txVodPlayerWrapper?.getDuration() ?: 0F
    }

    /**
     * Stops playback, detaches the listener, hides and destroys the surface, then drops both
     * references; a new setTXVodPlayer call is needed before playing again.
     */
    fun release() {
        txVodPlayerWrapper?.stopPlay()
        txVodPlayerWrapper?.setPlayerEventListener(null)
        binding.videoPlayer.visibility = GONE
        binding.videoPlayer.onDestroy()
        playStateListener = null
        txVodPlayerWrapper = null
    }

    /**
     * Same as pausePlayer.
     */
    fun pause() {
        pausePlayer()
    }

    fun play(url: String?) = playVideo(url)

    /** Stops playback but keeps the player attached; the thumbnail covers the view again. */
    fun stop() {
        txVodPlayerWrapper?.stopPlay()
        // Resets the thumbnail to visible and opaque, because stopping may not raise an event that
        // would do so.
        setPlayState(0)
    }

    fun stopPlay() = stop()

    /** State 0 (idle) shows the thumbnail again over the player. */
    fun setPlayState(state: Int) {
        // Any other state leaves the thumbnail as it is.
        if (state == 0) {
            binding.thumbImage.visibility = VISIBLE
            binding.thumbImage.alpha = 1f
        }
    }


}
