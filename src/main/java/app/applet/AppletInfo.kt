/*
 * Mutable holder for the ids and page path that MiniProgramLauncher reads.
 */
package app.applet

import applet.AppletInfoSpec

class AppletInfo : AppletInfoSpec {
    var appId: String? = null
    var userName: String? = null
    var path: String? = null
}
