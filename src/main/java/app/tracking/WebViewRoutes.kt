/*
 * Holds a single compile-time route path constant for a web view activity.
 */
package app.tracking

object WebViewRoutes {
    const val webViewActivityPath = "/common/webViewActivity"
}
