package com.talnovex.androidacts.implement_module_widget.widget.widgets

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.WidgetUpdater

/** The periodic widget refresh: reloads the saved widgets and asks each placed one to redraw. */
class WidgetLoaderWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        WidgetUpdater.loadAndUpdate()
        return Result.success()
    }
}
