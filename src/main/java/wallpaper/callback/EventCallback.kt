package wallpaper.callback

import callback.ItemCallback

/**
 * The callback a wallpaper list hands its rows.
 */
interface EventCallback : ItemCallback<EventCallback> {
    fun onEvent()
}
