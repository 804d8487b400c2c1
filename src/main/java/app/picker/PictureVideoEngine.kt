package app.picker

import android.content.Context
import android.view.View
import android.widget.VideoView
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener

/**
 * The picker's in-page video player (isUseSystemVideoPlayer(false)): a platform VideoView that
 * reports ready, end and error to the picker's listeners.
 */
class PictureVideoEngine : VideoPlayerEngine<VideoView> {
    private val listeners = mutableListOf<OnPlayerListener>()

    override fun onCreateVideoPlayer(context: Context): View = VideoView(context)

    override fun onStarPlayer(player: VideoView, media: LocalMedia) {
        listeners.forEach { it.onPlayerLoading() }
        player.setOnPreparedListener { listeners.forEach { l -> l.onPlayerReady() } }
        player.setOnCompletionListener { listeners.forEach { l -> l.onPlayerEnd() } }
        player.setOnErrorListener { _, _, _ -> listeners.forEach { l -> l.onPlayerError() }; true }
        player.setVideoPath(media.availablePath)
        player.start()
    }

    override fun onResume(player: VideoView) = player.start()

    override fun onPause(player: VideoView) = player.pause()

    override fun isPlaying(player: VideoView): Boolean = player.isPlaying

    override fun addPlayListener(listener: OnPlayerListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun removePlayListener(listener: OnPlayerListener) {
        listeners.remove(listener)
    }

    override fun onPlayerAttachedToWindow(player: VideoView) {}

    override fun onPlayerDetachedFromWindow(player: VideoView) = player.stopPlayback()

    override fun destroy(player: VideoView) {
        player.stopPlayback()
        listeners.clear()
    }
}
