/*
 * Shows a bottom-sheet colour picker and reports the chosen colour as a "#"-prefixed hex string.
 * The dialog builds its view in onCreateContentView and links the alpha and brightness sliders to
 * the picker. It then registers ColorChangeListener, which rewrites the hex, swatch and
 * alpha-percent views on every selection and stores the colour in selectedColor. Pressing confirm
 * passes that stored string and the type given to setPickListener to the OnPickListener, then
 * dismisses the dialog.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views.dialogs

import app.viewbinding.ViewBindings
import com.skydoves.colorpickerview.ColorEnvelope as PickedColor
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener as ColorPickListener

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemColorPickerDialogBinding
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

class WiColorPickerDialog : BaseDialogFragment() {

    /**
     * Holds the most recent selection, written by ColorChangeListener each time the picker reports
     * a colour; confirm forwards whatever it holds at that moment.
     */
    private var selectedColor: String? = ""
    private var pickListener: OnPickListener? = null
    /**
     * Set only through setPickListener and handed back unchanged as the type argument of
     * onColorPicked.
     */
    private var pickType: String? = ""

    companion object{
        fun newInstance(): WiColorPickerDialog{
           return WiColorPickerDialog()
        }
    }

    interface OnPickListener{
        fun onColorPicked(value: String?,type: String)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(R.color.biz_white).init()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated against the container without being attached. The dialog window
        // is then made full screen width and anchored to the bottom.
        val view: View =
            LayoutInflater.from(context).inflate(com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_color_picker_dialog, container, false)
        //初始化dialog
        setWidth(ScreenUtils.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setWindowAnimations(com.talnovex.androidacts.implement_module_widget.R.style.wi_bottomToTopAnim)

        val binding = ViewBindings.bind(view, WiItemColorPickerDialogBinding::class.java)

        // With both sliders attached, the envelope the picker reports already reflects the alpha
        // and brightness the user chose.
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar)
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlideBar)
        // The listener receives the dialog so it can write selectedColor, which confirm reads
        // later.
        binding.colorPickerView.setColorListener(ColorChangeListener(binding,this))

        binding.confirmButton.setOnClickListener {
            //设置数据并关闭
            pickListener?.onColorPicked(selectedColor,pickType!!)
            this@WiColorPickerDialog.dismiss()
        }
        binding.colorPickerView.setLifecycleOwner(activity)
        return view
    }

    /**
     * The listener and type are only read when confirm is pressed, so this must be called before
     * the user confirms.
     */
    fun setPickListener(pickListener: OnPickListener,type: String){
        this.pickListener = pickListener
        this.pickType = type
    }

    class ColorChangeListener(val binding: WiItemColorPickerDialogBinding, val dialog: WiColorPickerDialog): ColorPickListener {

        override fun onColorSelected(envelope: PickedColor?, fromUser: Boolean) {
            // The text view and selectedColor both get "#" plus the envelope's hex code, so what
            // is shown matches what confirm delivers.
            binding.hexCodeText.text = "#" + envelope?.getHexCode()
            binding.alphaTileView.setPaintColor(envelope?.getColor()!!)
            dialog.selectedColor = "#" + envelope?.getHexCode()
            //计算并显示alpha值
            try {
                val start = 0
                val end = 2
                // The first two hex digits are the alpha channel of the ARGB hex code, for example
                // "80" gives 128, and 128/255*100 is 50.19, which truncates to 50%.
                val alpha: Int = Integer.parseInt(envelope?.getHexCode()?.substring(start,end),16)
                val alphaPer = (alpha/255f * 100).toInt()
                binding.alphaPercentText.text = "${alphaPer}%"
            }catch (e: Exception){

            }
        }
    }
}
