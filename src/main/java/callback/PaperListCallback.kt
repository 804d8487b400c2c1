package callback

/**
 * The callback a wallpaper list hands its rows.
 */
interface PaperListCallback : ItemCallback<PaperListCallback> {
    fun onEvent()
}
