package com.elvivan.centerservice

import android.app.Application
import android.content.Context
import app.config3.AppRoutes
import app.inject.BuildConfig
import app.servicecenter2.getServiceCenter
import com.talnovex.androidacts.lib_biz.base.CoreAppDelegate
import dagger.hilt.android.HiltAndroidApp

/**
 * The Application (App, not app: a class named app would hide the app.* packages from the Java that Hilt generates
 * beside it): Hilt's root, and the host of CoreAppDelegate, which does the app's own start-up
 * work. The route tables are registered before anything can navigate.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    private lateinit var delegate: CoreAppDelegate

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate = CoreAppDelegate(this)
        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        ARouterBoot.init(this)
        delegate.onCreate()
        // The widget app's identity and its main, VIP and hot-splash routes: this fills AppConfig
        // and the gateway address and pre-initialises the widget module.
        getServiceCenter()?.initAnalytics(
            this, "widget", "widgetpro", BuildConfig.APPLICATION_ID, AppRoutes.WIDGET_MAIN_PATH,
            "official", "CN", AppRoutes.VIP_CENTER_PATH, AppRoutes.SPLASH_PATH
        )
    }
}
