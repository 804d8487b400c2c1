/*
 * Shows a full-width bottom dialog that builds a new WiTimeWheelLayout inside the container xQ0hm
 * each time its content view is created. Confirm reads the selected hour, minute and second from
 * the wheel, passes them to DateChangeListener.onTimeSelected, then dismisses. Cancel only
 * dismisses. Because onCreateContentView assigns the wheel field, a wheel passed through
 * setWheelLayout beforehand is replaced once the view is built.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiTimePickViewDialogBinding
import com.talnovex.androidacts.implement_module_widget.widget.views.WiTimeWheelLayout
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import listener.DateChangeListener
import app.viewbinding.ViewBindings

/**
 * 时间选择弹窗
 */
class WiTimePickDialog : BaseDialogFragment() {
    private var listener: DateChangeListener? = null
    private var wheelLayout: WiTimeWheelLayout? = null

    fun setWheelLayout(wheelLayout: WiTimeWheelLayout?) {
        // Overwritten when onCreateContentView builds its own wheel.
        this.wheelLayout = wheelLayout
    }

    fun setListener(listener: DateChangeListener?) {
        this.listener = listener
    }

    fun getWheelLayout(): WiTimeWheelLayout? {
        // Returns null until the content view has been created, unless a wheel was set earlier.
        return wheelLayout
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.wi_time_pick_view_dialog, container, false)

        val binding: WiTimePickViewDialogBinding =
            ViewBindings.bind(view, WiTimePickViewDialogBinding::class.java)

        // 时间选择
        wheelLayout = WiTimeWheelLayout(view.context)
        // The wheel is curved with a 90° maximum angle and cyclic, so values wrap around at the
        // ends. The 50dp item spacing is converted to pixels.
        wheelLayout!!.setCurvedEnabled(true)
        wheelLayout!!.setCyclicEnabled(true)
        wheelLayout!!.setCurvedMaxAngle(90)
        wheelLayout!!.setItemSpace(SizeUtils.dp2px(50f))
        // Clears any children the layout declares, so the new wheel is the container's only child.
        binding.xQ0hm.removeAllViews()
        binding.xQ0hm.addView(wheelLayout)

        setWidth(ScreenUtils.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setWindowAnimations(R.style.wi_bottomToTopAnim)

        // 确定点击事件
        binding.pjhmx.setOnClickListener {
            // Selections are read at click time, so the values reflect wherever the wheel
            // currently stands.
            val hour = wheelLayout?.getSelectedHour()
            val minute = wheelLayout?.getSelectedMinute()
            val second = wheelLayout?.getSelectedSecond()

            // The listener is notified before dismissing. If no listener is set, the dialog still
            // closes and the selection is dropped.
            listener?.onTimeSelected(hour!!, minute!!, second!!)
            dismiss()
        }
        // 取消点击事件
        binding.xj3j3P.setOnClickListener {
            // Cancel closes the dialog without notifying the listener.
            dismiss()
        }

        return view
    }

    companion object {
        /**
         * Takes no arguments, so the listener must be set after construction.
         */
        fun newInstance(): WiTimePickDialog {
            val dialog = WiTimePickDialog()
            return dialog
        }
    }
}
