/*
 * A no-op EventCallback: onEvent does nothing and getCallback returns this same instance.
 */
package wallpaper.callback

internal class EmptyCallback : EventCallback {
    override fun onEvent() {

    }

    override fun getCallback(): EventCallback {
        return this
    }
}
