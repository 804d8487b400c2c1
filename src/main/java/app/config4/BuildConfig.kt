/*
 * Holds a compile-time DEBUG flag that is fixed to false.
 */
package app.config4

object BuildConfig {
    const val DEBUG = false
}
