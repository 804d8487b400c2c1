/*
 * Plays a video file in a loop as a live wallpaper through ExoPlayer, and keeps the service in the
 * foreground with a notification. Each engine registers its own receiver for
 * "action_set_video_wall_paper" when it is constructed. Surface creation builds the player and
 * loads the video, visibility changes resume or quiet playback, and surface destruction releases
 * the player. The engine's playState mirrors the last state the player reported, and the pause and
 * start logic branch on it. When neither a given path nor the stored path is usable, the system
 * wallpaper is cleared instead.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.service

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

import surface.SurfaceHolderWrapper

import ad.config.ForegroundNotificationHelper

import app.settings.AppSettings

import environment.AppEnvironment

class WiVideoWallPaperService : WallpaperService() {

    companion object {
        const val TAG = "WiVideoWallPaperService"
    }

    /**
     * Sends action code 102 with the current sound setting, which makes an engine's receiver
     * reload the stored path; any exception is printed and swallowed.
     */
    fun sendVideoWallpaperAction(context: Context) {
        try {
            val intent = Intent()
            intent.action = "action_set_video_wall_paper"
            intent.putExtra("action_wallpaper", 102)
            intent.putExtra(
                "current_wallpaper_voice_type",
                AppSettings.wallpaperIsHaveVoice
            )
            context.sendBroadcast(intent)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ForegroundNotificationHelper.startForegroundNotification(this)
    }

    override fun onCreateEngine(): Engine {
        return WallPaperEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.w(TAG, " ->=========onDestroy")
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification is started again on every start command, and START_STICKY asks the
        // system to recreate the service after it is killed.
        ForegroundNotificationHelper.startForegroundNotification(this)
        return START_STICKY
    }


    inner class WallPaperEngine : Engine(), Player.Listener {

        private var player: ExoPlayer? = null
        private lateinit var videoSurfaceHolder: SurfaceHolderWrapper
        /**
         * Each engine owns one receiver instance; it is registered in init and unregistered in
         * onDestroy, so the two must stay paired.
         */
        private var receiver = WallPaperBroadCastReceiver()
        /**
         * -1 matches no Player state, so startVideo never calls play() before the first state
         * callback or a prepare.
         */
        private var playState = -1

        init {
            setOffsetNotificationsEnabled(true)
            val intentFilter = IntentFilter()
            intentFilter.addAction("action_set_video_wall_paper")
            // On Android 13 and later, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
            // from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(receiver, intentFilter)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
            unregisterReceiver(receiver)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // Order matters: prepareMediaPlayer reads the lateinit videoSurfaceHolder and the
            // player, both of which initPlayer sets.
            initPlayer()
            prepareMediaPlayer()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            LogUtils.w(TAG, "=======onSurfaceDestroyed====")
            // Setting playState to IDLE on release keeps startVideo from calling play() on the
            // released player.
            releasePlayer()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            LogUtils.w(TAG, "-> onVisibilityChanged")
            if (visible) {
                startVideo()
            } else {
                pauseVideo()
            }
        }


        /**
         * Called on every surface creation, so each new surface gets a fresh wrapper and a fresh
         * player.
         */
        fun initPlayer() {
            videoSurfaceHolder =
                surfaceHolder.let { surfaceHolder -> SurfaceHolderWrapper(surfaceHolder) }
            player = ExoPlayer.Builder(this@WiVideoWallPaperService).build()
            player?.addListener(this)
        }

        fun releasePlayer() {

            LogUtils.w(TAG, "destroy")

            player?.run {
                this.release()
                playState = Player.STATE_IDLE
            }
        }

        /**
         * Acts only while the player reports playing. When BUFFERING it pauses; when READY it only
         * mutes, so the video keeps running silently.
         */
        fun pauseVideo() {
            player?.run {
                if (isPlaying()) {
                    LogUtils.w(TAG, "-> videoPause====111=")
                    when (playState) {
                        Player.STATE_BUFFERING -> {
                            pause()
                        }
                        Player.STATE_READY -> {
                            setVolume(0f)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * Volume is reapplied from the setting on each show. play() is called only when the player
         * is stopped and the last state was BUFFERING, for example after pauseVideo paused during
         * buffering.
         */
        fun startVideo() {
            LogUtils.w(
                TAG,
                "-> videoStart=====开始了====${player?.isPlaying()}====playState===$playState"
            )
            if (AppSettings.wallpaperIsHaveVoice) {
                player?.setVolume(1f)
            } else {
                player?.setVolume(0f)
            }
            player?.run {
                if (!isPlaying()) {
                    if (playState == Player.STATE_BUFFERING) {
                        play()
                    }
                }
            }
        }


        fun closeWallpaper(context: Context) {
            LogUtils.w(TAG, " -> closeWallpaper")
            try {
                // clearWallpaper is used from API 28, and clear() on older versions; failures are
                // printed, not rethrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WallpaperManager.getInstance(context).clearWallpaper()
                } else {
                    WallpaperManager.getInstance(context).clear()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            playState = state
        }

        inner class WallPaperBroadCastReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing extra gives -1, which matches no branch. Only code 100 uses the path
                // extra; 101 and 102 fall back to the stored path. Every branch does nothing when
                // there is no surface yet.
                val action: Int? = intent?.getIntExtra("action_wallpaper", -1)
                val filePath: String? = intent?.getStringExtra("current_wallpaper_path")
                LogUtils.dTag(
                    TAG,
                    "====action===$action===filePath==$filePath"
                )
                if (action != null) {
                    when (action) {
                        100 -> {
                            surfaceHolder ?: return
                            prepareMediaPlayer(filePath)
                        }
                        101 -> {
                            surfaceHolder ?: return
                            prepareMediaPlayer()
                        }
                        102 -> {
                            surfaceHolder ?: return
                            prepareMediaPlayer()
                        }
                    }
                }
            }
        }

        private fun prepareMediaPlayer(path: String? = null) {
            LogUtils.w(
                TAG,
                "-> prepareMediaPlayer==00===path==$path==processName==" + ProcessUtils.getCurrentProcessName()
            )
            var localPath = path
            // A null or blank path falls back to AppSettings.keyFilePath. If that is also blank,
            // the wallpaper is cleared and nothing plays.
            if (localPath.isNullOrBlank()) {
                localPath = AppSettings.keyFilePath
            }
            if (localPath.isBlank()) {
                closeWallpaper(AppEnvironment.getContext())
                return
            }
            // playState is set to READY before the player reports anything, so until the next
            // callback pauseVideo would mute rather than pause.
            playState = Player.STATE_READY
            player?.apply {
                if (isPlaying()) {
                    // Stops the current video before the media item is swapped.
                    stop()
                }
                // REPEAT_MODE_ONE loops the single video endlessly.
                setRepeatMode(Player.REPEAT_MODE_ONE)
                setVideoSurfaceHolder(videoSurfaceHolder)
                if (AppSettings.wallpaperIsHaveVoice) {
                    setVolume(1f)
                } else {
                    setVolume(0f)
                }
                // Fills the surface while keeping the aspect ratio, cropping whatever overflows.
                setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                setMediaItem(MediaItem.fromUri(localPath))
                // play() before prepare() only sets play-when-ready, so playback begins as soon as
                // preparation completes.
                play()
                prepare()
            }
        }

    }
}
