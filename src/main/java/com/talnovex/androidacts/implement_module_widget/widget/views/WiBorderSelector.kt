/*
 * Builds a horizontal row of tappable items from a list of WiEditItemProPertyInfo entries and
 * passes taps on to a ResultListener. populateItems makes an image button for each entry whose
 * itemValue is "None", "PhotoPicker" or "ColorPicker", and a WiBorderAndBgView tagged with its
 * entry for every other value. startIndex records the child position just after the last button
 * added. refreshSelection, clearSelection and selectItem then walk the children from startIndex
 * onward, toggling their selected look and writing "1" or "0" into the entries' selected field.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.color.checkBorderCount
import app.listener.ResultListener
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

/**
 * 选择描边颜色的控件，子View直接通过addView添加
 **/
class WiBorderSelector : LinearLayout {

    private var startIndex = 0 //最后一个功能按钮之后的子View下标
    /**
     * Holds the list last given to populateItems; the selection methods index it by child
     * position.
     */
    var colors: List<WiEditItemProPertyInfo> = ArrayList()

    private var selectListener: ResultListener? = null
    private var context: Context? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    //添加相关的BorderView
    fun populateItems(cols: List<WiEditItemProPertyInfo>?) {
        if (cols.isNullOrEmpty()) return
        colors = cols
        // One 32dp square layout with a 16dp right gap is shared by every item except the
        // PhotoPicker button, which gets its own 52dp-wide params.
        val params = LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f))
        params.rightMargin = SizeUtils.dp2px(16f)
        params.width = SizeUtils.dp2px(32f)
        params.height = SizeUtils.dp2px(32f)
        if (colors.isEmpty()) return
        for (i in colors.indices) {
            // Matching is on the exact itemValue text; any other value, null included, falls
            // through to a border view built from that value.
            when (colors[i].itemValue) {
                "None" -> {
                    val imageView = ImageView(context)
                    imageView.setOnClickListener { view: View? -> onNoneClick(this,view) }
                    imageView.setBackgroundResource(R.mipmap.wi_ic_color_delete)
                    addView(imageView, params)
                    // Set after each button, so for entries [None, ColorPicker, c1, c2] startIndex
                    // ends at 2 and the border views sit at children 2 and 3.
                    startIndex = childCount
                }
                "PhotoPicker" -> {
                    val imageView = ImageView(context)
                    imageView.setOnClickListener { view: View? -> onPhotoPickerClick(this,view) }
                    imageView.setBackgroundResource(R.mipmap.wi_ic_pic)
                    val params2 = LayoutParams(SizeUtils.dp2px(52f), SizeUtils.dp2px(32f))
                    params2.rightMargin = SizeUtils.dp2px(16f)
                    params2.width = SizeUtils.dp2px(52f)
                    params2.height = SizeUtils.dp2px(32f)
                    addView(imageView, params2)
                    startIndex = childCount
                }
                "ColorPicker" -> {
                    val imageView = ImageView(context)
                    imageView.setOnClickListener { view: View? -> onColorPickerClick(this,view) }
                    imageView.setBackgroundResource(R.mipmap.wi_ic_color_pick_corner)
                    addView(imageView, params)
                    startIndex = childCount
                }
                else -> {
                    val textBorderAndBgView = WiBorderAndBgView(context!!, null, colors[i].itemValue)
                    // An entry already marked selected starts with the selected look.
                    if (colors[i].isSelect) {
                        textBorderAndBgView.setSelectedColor(colors[i].itemValue)
                        textBorderAndBgView.setInSelect(true)
                    }
                    textBorderAndBgView.tag = colors[i]
                    // The loop index i is captured per view, so a tap selects colors[i], the entry
                    // this view was built from.
                    textBorderAndBgView.setOnClickListener { view: View? -> onBorderViewClick(this,textBorderAndBgView, i, view) }
                    addView(textBorderAndBgView, params)
                }
            }
        }
    }

    fun setOnWiBorderSelectListener(listener: ResultListener) {
        selectListener = listener
    }

    //刷选指定选中的BorderView
    fun refreshSelection(color: Int) {
        checkBorderCount(colors)
        // Every child from startIndex on is cast to WiBorderAndBgView, which holds when all button
        // entries come before the color entries; each child whose color equals the argument is
        // shown selected and the rest are cleared.
        for (index in startIndex until childCount) {
            (getChildAt(index) as WiBorderAndBgView).setInSelect((getChildAt(index) as WiBorderAndBgView).getColor() == color)
        }
    }

    //清除所有BorderView的选中状态
    fun clearSelection() {
        checkBorderCount(colors)
        // Clears both the view state and, by the same child index, the selected field in colors.
        for (index in startIndex until childCount) {
            (getChildAt(index) as WiBorderAndBgView).setInSelect(false)
            colors[index].selected = "0"
        }
    }

    /**
     * 选择指定的borderView在指定位置
     * @param textBorderAndBgView  指定的borderview
     * @param pos borderview的位置
     */
    private fun selectItem(textBorderAndBgView: View?, pos: Int){
        if(colors.size < pos){ return }
        // The listener is told first, then the old selection is cleared and the tapped entry and
        // view are marked, so during the callback the previous item still looks selected.
        selectListener?.onColorClick(colors[pos].itemValue.orEmpty())
        clearSelection()
        colors[pos].selected = "1"
        (textBorderAndBgView as WiBorderAndBgView).setSelectedColor(colors[pos].itemValue)
        textBorderAndBgView.setInSelect(true)
    }

    private fun onPhotoPickerClick(owner: WiBorderSelector ,view: View?) {
        // Only forwards the tap; the selection is left as it is.
        owner!!.selectListener?.onPhotoPickerClick()
    }

    private fun onColorPickerClick(owner: WiBorderSelector ,view: View?) {
        owner!!.selectListener?.onColorPickerClick()
    }

    private fun onBorderViewClick(
        owner: WiBorderSelector ,
        borderAndBgView:WiBorderAndBgView,
        colorIdx: Int, view: View?
    ) {
        owner!!.selectItem(borderAndBgView,colorIdx)
    }

    private fun onNoneClick(owner: WiBorderSelector ,view: View?) {
        // The selection is cleared before onNoneClick is sent, so the listener sees no item selected.
        owner!!.clearSelection()
        selectListener?.onNoneClick()
    }
}
