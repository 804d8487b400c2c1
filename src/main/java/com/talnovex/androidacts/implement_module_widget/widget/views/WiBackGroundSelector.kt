package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.color.checkColorCount
import app.listener.ActionListener
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

/**
 * A class that implements a background selector.
 * It provides various background items the user can select from,
 * including different colors, photo picking, and removing.
 */
class WiBackGroundSelector@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): LinearLayout(context, attrs) {

    private var listener: ActionListener? = null//acts when user selects a background item

    /**
     * Stays 0 if the list has no buttons. Colors listed before the last button fall below this
     * index, so clearSelection and updateSelectionByColor skip them.
     */
    private var itemStartIndex = 0 //child index of the first color option, after the last button.

    var colors = mutableListOf<WiEditItemProPertyInfo>()// the rendered colors.

    private var context: Context? = null

    init {
        this.context = context
    }


    // function that updates UI when users select a color.
    private fun selectItem(view: View, index: Int) {
        if (colors.size < index) return
        // notify the new color.
        listener?.onColorClick(colors[index].itemValue.orEmpty())
        // Must run before setSelected("1"): it resets every item to "0", so the reverse order
        // would leave nothing selected.
        clearSelection()
        colors[index].selected = "1"//mark this color selected.
        // update the UI
        (view as WiBorderAndBgView).also {
            // Set before setInSelect, whose invalidate triggers the redraw that picks the check
            // mark icon from this value.
            it.setSelectedColor(colors[index].itemValue)
            it.setInSelect(true)
        }
    }

    fun renderColors(colors: MutableList<WiEditItemProPertyInfo>?) {
        // A null or empty list changes nothing. The list is kept by reference, so selection flags
        // set later are written into the caller's items.
        if (colors == null || colors.isEmpty()) return
        this.colors = colors
        // This one instance is shared by every 32 by 32 child, so changing it afterwards changes
        // all of them.
        val iconParams = LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f)).apply {
            rightMargin = SizeUtils.dp2px(16f)
            width = SizeUtils.dp2px(32f)
            height = SizeUtils.dp2px(32f)
        }

        // Every entry adds exactly one child in list order, so child index equals list index only
        // if the layout held no children before this call.
        for (index in colors.indices) {
            when (colors[index].itemValue) {
                "None" -> {
                    //the color of deletion, when user select, it's like removing the background.
                    val view = ImageView(context).also {
                        it.setOnClickListener {
                            clearSelection()//clear the selection
                            listener?.onNoneClick()//cancel
                        }
                        it.setBackgroundResource(R.mipmap.wi_ic_color_delete)
                    }
                    addView(view, iconParams)
                    itemStartIndex = childCount
                }

                "gif" -> {
                    //gif button, notifies the listener when pressed.
                    val view = ImageView(context).also {
                        // gif and PhotoPicker both report onPickImageClick, so the listener cannot tell
                        // them apart.
                        it.setOnClickListener {
                            listener?.onPickImageClick()
                        }
                        it.setBackgroundResource(R.mipmap.wi_ic_color_pick_gif)
                    }
                    addView(view, iconParams)
                    itemStartIndex = childCount
                }

                "PhotoPicker" -> {
                    //image picker button, notifies the listener when pressed.
                    val view = ImageView(context).also {
                        it.setOnClickListener {
                            listener?.onPickImageClick()
                        }
                        it.setBackgroundResource(R.mipmap.wi_ic_pic)
                    }
                    val iconParams1 =
                        LayoutParams(SizeUtils.dp2px(52f), SizeUtils.dp2px(32f)).apply {
                            rightMargin = SizeUtils.dp2px(16f)
                            width = SizeUtils.dp2px(52f)
                            height = SizeUtils.dp2px(32f)
                        }
                    addView(view, iconParams1)
                    itemStartIndex = childCount
                }

                "ColorPicker" -> {
                    //color picker button, notifies the listener when pressed.
                    val view = ImageView(context).also {
                        it.setOnClickListener {
                            listener?.onColorPickerClick()
                        }
                        it.setBackgroundResource(R.mipmap.wi_ic_color_pick_corner)
                    }
                    addView(view, iconParams)
                    itemStartIndex = childCount
                }

                else -> {
                    val view = WiBorderAndBgView(context!!, null, colors[index].itemValue).also {
                        if (colors[index].isSelect) {
                            it.setSelectedColor(colors[index].itemValue)//set selected color
                            it.setInSelect(true)
                        }//set to be selected if applicable.
                        it.tag = colors[index]
                        it.setOnClickListener {
                            selectItem(it, index)
                        }
                    }
                    addView(view, iconParams)
                }

            }
        }

    }

    /**
     * De-select all color options.
     */
    fun clearSelection() {
        checkColorCount(colors)
        // each item adds one child, so the child index is also the item index.
        for (i in itemStartIndex until childCount) {
            val child = getChildAt(i) as WiBorderAndBgView
            child.setInSelect(false)
            colors[i].selected = "0"
        }
    }

    /**
     * Selects the color options whose color equals the given one.
     */
    fun updateSelectionByColor(color: Int) {
        checkColorCount(colors)
        for (index in itemStartIndex until childCount) {
            val child = getChildAt(index) as WiBorderAndBgView
            // Compares parsed ARGB ints, so color must include alpha: white is 0xFFFFFFFF, not
            // 0xFFFFFF. The items' selected flags are not updated here.
            child.setInSelect(color == child.getColor())
        }
    }

    /**
     * add listener for background options.
     */
    fun setOnWiBgSelectListener(listener: ActionListener) {
        this.listener = listener
    }
}
