/*
 * Plays short sound files from the app's assets with one MediaPlayer that is created on demand.
 * play resets the player, points it at the asset and prepares it asynchronously; the prepared
 * listener starts playback, and completion releases the player so the next play builds a new one.
 */
package app.settings

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer

class WoodenFishPlayer {
    var player: MediaPlayer? = null

    private fun onCompletion(mp: MediaPlayer) {
        release()
    }

    /**
     * Returning true marks the error as handled, so the completion listener is not called and the
     * player stays alive, reset for the next play.
     */
    private fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (player != null)
            player!!.reset()
        return true
    }

    private fun onPrepared(mp: MediaPlayer) {
        if (player != null)
            player!!.start()
    }

    fun release() {
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }

    fun play(context: Context, music: String) {
        if (player == null) {
            player = MediaPlayer()
        }
        var openFileDescriptor: AssetFileDescriptor? = null
        try {
            // Resetting returns a reused player to the idle state, which setDataSource requires.
            player?.reset()
            openFileDescriptor = context.assets.openFd(music)
            player?.setDataSource(
                openFileDescriptor!!.fileDescriptor,
                openFileDescriptor.startOffset,
                openFileDescriptor.length
            )
            player?.prepareAsync()
            player?.setOnPreparedListener { mp -> onPrepared(mp) }
            player?.setOnErrorListener { mp, what, extra -> onError(mp, what, extra) }
            player?.setOnCompletionListener { mp -> onCompletion(mp) }
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Closing the descriptor after setDataSource is allowed because the player does not
            // need it once that call returns.
            if(openFileDescriptor!=null)
                openFileDescriptor.close()
        }
    }

    companion object {
        const val jdSoundPath = "voice/wooden_fish_jd.mp3"
        const val qySoundPath = "voice/wooden_fish_qy.mp3"
        const val qcSoundPath = "voice/wooden_fish_qc.mp3"
        const val jbSoundPath = "voice/wooden_fish_jb.mp3"
        const val klSoundPath = "voice/wooden_fish_kl.mp3"

        private val shared by lazy { WoodenFishPlayer() }

        /** The one player the wooden fish widget and the sound list share. */
        @JvmStatic
        fun getInstance(): WoodenFishPlayer = shared

        fun newInstance(): WoodenFishPlayer {
            return WoodenFishPlayer()
        }
    }
}
