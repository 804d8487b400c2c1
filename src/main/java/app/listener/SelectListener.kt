package app.listener

/**
 * Callbacks of the colour selector: a picked colour, the ColorPicker button, or the None swatch.
 */
interface SelectListener {
    fun onSelect(value:String)
    fun onColorPickerClick()
    fun onNoneClick()
}
