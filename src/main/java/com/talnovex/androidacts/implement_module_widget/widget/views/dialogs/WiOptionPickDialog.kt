/*
 * Shows a bottom-sheet wheel with seven fixed duration labels and reports the chosen one as a
 * position, its label and a millisecond length. onCreateContentView fills an OptionWheelLayout
 * from the label list, and the buttons route to the static companion handlers. On confirm, the
 * wheel's current position and label are read, and the label is converted by toMillis. All three
 * values go to OnOptionPickListener, and then the dialog is dismissed. Because toMillis matches on
 * the exact label text, the labels in the list and in toMillis must stay identical.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.viewbinding.ViewBindings

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiNumberPickViewDialogBinding
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

class WiOptionPickDialog : BaseDialogFragment() {
    private var pickListener: OnOptionPickListener? = null
    /**
     * Created in onCreateContentView and read by onConfirmClick, so it stays null until the view
     * has been built.
     */
    var wheelLayout: OptionWheelLayout? = null

    companion object{
        fun create(): WiOptionPickDialog{
            return WiOptionPickDialog()
        }

        /**
         * Position is the index into the label list, so "1小时" gives position 4, and toMillis turns
         * it into 3600000.
         */
        @JvmStatic
        fun onConfirmClick(dialog: WiOptionPickDialog, view: View){
            val currentPos = dialog.wheelLayout!!.wheelView.currentPosition
            val currentItem = dialog.wheelLayout!!.wheelView.getCurrentItem<String>()!!
            val loopTime = dialog.toMillis(currentItem)
            dialog.pickListener?.onOptionPicked(currentPos,currentItem,loopTime)
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: WiOptionPickDialog, view: View){
            dialog.dismiss()
        }
    }

    fun setPickListener(pickListener: OnOptionPickListener){
        this.pickListener = pickListener
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.wi_number_pick_view_dialog, container, false)

        val binding = ViewBindings.bind(view, WiNumberPickViewDialogBinding::class.java)

        // The order here fixes the positions reported on confirm, from 0 for "5分钟" to 6 for "1天".
        val list: MutableList<String?> = ArrayList()
        list.add("5分钟")
        list.add("10分钟")
        list.add("25分钟")
        list.add("30分钟")
        list.add("1小时")
        list.add("2小时")
        list.add("1天")
        wheelLayout = OptionWheelLayout(view.context)
        wheelLayout!!.setCurvedEnabled(true)
        wheelLayout!!.setCyclicEnabled(true)
        wheelLayout!!.setCurvedMaxAngle(90)
        wheelLayout!!.setItemSpace(SizeUtils.dp2px(50f))
        wheelLayout!!.setData(list)
        // The wheel opens on the first label, "5分钟".
        wheelLayout!!.setDefaultPosition(0)
        binding.wheelContainer.removeAllViews()
        binding.wheelContainer.addView(wheelLayout)

        //初始化dialog
        setWidth(ScreenUtils.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setWindowAnimations(R.style.wi_bottomToTopAnim)

        //绑定事件
        binding.confirmButton.setOnClickListener { view ->
            //设置数据并关闭
            onConfirmClick(this@WiOptionPickDialog,view)
        }

        binding.cancelButton.setOnClickListener { view ->
            onCancelClick(this@WiOptionPickDialog,view)
        }
        return view
    }

    /**
     * Each label maps to its duration in milliseconds, for example 25 × 60 × 1000 = 1500000 for
     * "25分钟". Any text that matches no label falls to 600000, the same value as "10分钟".
     */
    fun toMillis(item: String): Long{
        return when(item){
            "5分钟" -> 300000L
            "10分钟" -> 600000L
            "25分钟" -> 1500000L
            "30分钟" -> 1800000L
            "1小时" -> 3600000L
            "2小时" -> 7200000L
            "1天" -> 86400000L
            else -> 600000L
        }
    }

    /**
     * loopTime is declared nullable, but this dialog's confirm handler always passes the non-null
     * result of toMillis.
     */
    interface OnOptionPickListener{
        fun onOptionPicked(position: Int, item: String,loopTime: Long?)
    }
}
