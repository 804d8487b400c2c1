/*
 * Plays a local sound when started with the play action, and releases the shared player when
 * destroyed. onStartCommand reads the woodenFishVoice extra, falls back to a bundled asset path,
 * and passes it to the WoodenFishPlayer singleton. Other actions or a null intent play nothing
 * before the base class handles the command. Binding returns a new VoiceBinder that has no
 * methods.
 */
package com.talnovex.androidacts.implement_module_widget.widget.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.settings.WoodenFishPlayer

/**
 * 声音服务
 */
class WiVoiceService : WiBaseService() {

    override fun onBind(intent: Intent?): IBinder? = VoiceBinder()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        WoodenFishPlayer.getInstance().release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            when (action) {
                "com.talnovex.widget_voice_play_by_local" -> {
                    val woodenFishVoice = getStringExtra("woodenFishVoice") ?: "voice/wooden_fish_jd.mp3"
                    WoodenFishPlayer.getInstance().play(applicationContext, woodenFishVoice)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    inner class VoiceBinder : Binder()
}
