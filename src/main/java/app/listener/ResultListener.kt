package app.listener

/**
 * Like SelectListener, with a PhotoPicker button as well.
 */
interface ResultListener {
    fun onColorClick(color: String)
    fun onColorPickerClick()
    fun onPhotoPickerClick()
    fun onNoneClick()
}
