package player

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Owns one TXVodPlayer and passes its events on to a single PlayerEventListener (the VideoView
 * showing it). The same wrapper is used under the names VodPlayer, Player and PlayerMgr.
 */
class TXVodPlayerWrapper(context: Context) : ITXVodPlayListener {
    private val vodPlayer = TXVodPlayer(context).apply {
        setVodListener(this@TXVodPlayerWrapper)
    }
    private var eventListener: PlayerEventListener? = null

    fun getVodPlayer(): TXVodPlayer = vodPlayer

    fun setPlayerView(view: TXCloudVideoView) {
        vodPlayer.setPlayerView(view)
    }

    fun setPlayerEventListener(listener: PlayerEventListener?) {
        eventListener = listener
    }

    /**
     * A null or blank url is ignored. With autoPlay false the video is only prepared until resume.
     */
    fun startPlay(url: String?, autoPlay: Boolean = true) {
        if (url.isNullOrBlank()) return
        vodPlayer.setAutoPlay(autoPlay)
        vodPlayer.startVodPlay(url)
    }

    fun setVideoUrl(url: String?) = startPlay(url, false)

    fun setUrl(url: String?) = setVideoUrl(url)

    fun setMute(mute: Boolean) = vodPlayer.setMute(mute)

    fun setLoop(loop: Boolean) = vodPlayer.setLoop(loop)

    fun setRenderMode(mode: Int) = vodPlayer.setRenderMode(mode)

    /**
     * true fills the view (cropping), false fits the whole picture.
     */
    fun setRenderMode(fill: Boolean) = setRenderMode(
        if (fill) TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN else TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
    )

    fun pause() = vodPlayer.pause()

    fun resume() = vodPlayer.resume()

    fun getDuration(): Float = vodPlayer.getDuration()

    fun stopPlay() {
        vodPlayer.stopPlay(true)
    }

    fun release() {
        stopPlay()
        eventListener = null
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        eventListener?.onPlayStateChanged(event)
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
        eventListener?.onNetStatus(status)
    }

    interface PlayerEventListener {
        fun onNetStatus(bundle: Bundle?)
        fun onPlayStateChanged(event: Int)
    }
}
