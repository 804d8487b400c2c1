/*
 * Base service that shows a foreground notification on create and removes it on destroy. It also
 * sets a process-wide running flag and shares widgetMap with subclasses.
 */
package com.talnovex.androidacts.implement_module_widget.widget.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.base.BaseWidgetProvider
import ad.config.ForegroundNotificationHelper

open class WiBaseService : Service() {

    companion object {
        var running = false;
        /**
         * Provider lookup keyed by appWidgetId, shared by all subclasses. This file never clears
         * it.
         */
        var widgetMap: MutableMap<Int, BaseWidgetProvider>? = mutableMapOf<Int, BaseWidgetProvider>()
    }

    override fun onCreate() {
        super.onCreate()
        running = true;
        ForegroundNotificationHelper.startForegroundNotification(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        stopForeground(true);
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }
}
