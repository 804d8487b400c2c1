package wallpaper.callback

import callback.ItemCallback

/**
 * A page contract that list rows reach through their item callback.
 */
interface BaseContract<T> : ItemCallback<T>
