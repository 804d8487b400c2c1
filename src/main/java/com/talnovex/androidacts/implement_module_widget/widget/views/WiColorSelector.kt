/*
 * Builds a row of color swatches, with optional None and ColorPicker buttons, from
 * WiEditItemProPertyInfo entries and reports taps to a SelectListener. populateItems drops earlier
 * children, adds an image button for each of those two entries and a WiColorView tagged with its
 * entry for every other value, and leaves startIndex at the child position after the last button.
 * reload, refreshSelection and clearSelection all treat the children from startIndex on as
 * WiColorView. Tapping a swatch selects it; the buttons only notify the listener, and None also
 * clears the selection first.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.color.checkColorCount
import app.listener.Reloadable
import app.listener.SelectListener
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

/**
 * 选择颜色的控件，子View直接通过addView添加
 **/
class WiColorSelector : LinearLayout, Reloadable {

    private var startIndex = 0 //最后一个功能按钮之后的子View下标
    var colors: List<WiEditItemProPertyInfo> = ArrayList()

    private var selectListener: SelectListener? = null
    private var context: Context? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    /**
     * Passes the Reloadable call on to each swatch child, skipping the buttons that sit before
     * startIndex.
     */
    override fun reload() {
        checkColorCount(colors)
        for (index in startIndex until childCount) {
            (getChildAt(index) as WiColorView).reload()
        }
    }


    fun populateItems(cols: List<WiEditItemProPertyInfo>?) {
        // A null or empty list keeps the previous colors and children; a new list replaces them.
        if (cols.isNullOrEmpty()) return
        removeAllViews()
        // Reset along with the children so it points into the new row; a list with no button
        // entries leaves it at 0, making every child a swatch.
        startIndex = 0
        colors = cols
        // One 32dp square layout with a 16dp right gap is shared by all items.
        val params = LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f))
        params.rightMargin = SizeUtils.dp2px(16f)
        params.width = SizeUtils.dp2px(32f)
        params.height = SizeUtils.dp2px(32f)
        if (colors.isEmpty()) return
        for (i in colors.indices) {
            val colorValue = colors[i].itemValue
            // There is no PhotoPicker case here, so a "PhotoPicker" entry becomes a swatch like
            // any other unmatched value.
            when (colorValue) {
                "None" -> {
                    val imageView = ImageView(context)
                    imageView.setOnClickListener { onNoneClick(this) }
                    imageView.setBackgroundResource(R.mipmap.wi_ic_color_delete)
                    addView(imageView, params)
                    startIndex = childCount
                }
                "ColorPicker" -> {
                    val imageView = ImageView(context)
                    imageView.setOnClickListener { onColorPickerClick(this) }
                    imageView.setBackgroundResource(R.mipmap.wi_ic_color_pick_corner)
                    addView(imageView, params)
                    startIndex = childCount
                }
                else -> {
                    val textColorView = WiColorView(context!!, null, colors[i].itemValue)
                    if (colors[i].isSelect) {
                        textColorView.setInSelectColor(colors[i].itemValue)
                        textColorView.setInSelect(true)
                    }
                    textColorView.tag = colors[i]
                    // i is captured per view, so a tap selects the entry this swatch was built
                    // from.
                    textColorView.setOnClickListener { onColorViewClick(this, textColorView, i) }
                    addView(textColorView, params)
                }
            }
        }
    }

    fun setOnWiColorSelectListener(listener: SelectListener) {
        selectListener = listener
    }

    fun refreshSelection(color: Int) {
        checkColorCount(colors)
        // For colors [None, red, blue] startIndex is 1; passing blue's color shows child 2 as
        // selected and child 1 as not.
        for (index in startIndex until childCount) {
            (getChildAt(index) as WiColorView).setInSelect((getChildAt(index) as WiColorView).color == color)
        }
    }

    fun clearSelection() {
        checkColorCount(colors)
        for (index in startIndex until childCount) {
            (getChildAt(index) as WiColorView).setInSelect(false)
            // The child index is used directly as the colors index, which lines up because each
            // entry adds one child in list order after removeAllViews.
            colors[index].selected = "0"
        }
    }

    //选中指定的colorView
    private fun selectItem(colorView: View?, colorIdx :Int){
        if(colors.size < colorIdx){ return }
        // The listener fires before the old selection is cleared, so it sees the previous state
        // still in place.
        selectListener?.onSelect(colors[colorIdx].itemValue.orEmpty())
        clearSelection()
        colors[colorIdx].selected = "1"
        (colorView as WiColorView).setInSelectColor(colors[colorIdx].itemValue)
        colorView.setInSelect(true)
    }

    //region On View Click
    private fun onColorPickerClick(owner: WiColorSelector) {owner.selectListener?.onColorPickerClick() }

    private fun onColorViewClick(owner: WiColorSelector, colorView : WiColorView, colorIdx: Int){owner.selectItem(colorView , colorIdx)}

    /**
     * The selection is cleared before onNoneClick, so the listener sees nothing selected.
     */
    private fun onNoneClick(owner: WiColorSelector) {
        owner.clearSelection()
        owner.selectListener?.onNoneClick()
    }
    //endregion
}
