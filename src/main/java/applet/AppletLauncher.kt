package applet

import android.app.Activity

/** Launches the mini program an [AppletInfoSpec] describes (app.applet.MiniProgramLauncher). */
interface AppletLauncher<T : AppletInfoSpec> {
    fun launch(activity: Activity, appletInfo: T)
}
