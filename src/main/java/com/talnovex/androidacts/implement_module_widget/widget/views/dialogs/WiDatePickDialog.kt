/*
 * Shows a bottom-sheet date wheel and hands the chosen year, month and day to a BindableItem. The
 * caller first sets the listener and, optionally, a starting date and hint mode. Then
 * onCreateContentView builds a WiDateTimeWheelLayout limited to 1990-01-01 through 2050-12-31 and
 * puts it into the layout's container. The confirm and cancel buttons route to the static
 * companion handlers. Confirm reads the wheel's current selection, calls setDate and dismisses the
 * dialog.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views.dialogs

import listener.BindableItem
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.route.setVisible
import app.viewbinding.ViewBindings

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDatePickViewDialogBinding
import com.talnovex.androidacts.implement_module_widget.widget.views.WiDateTimeWheelLayout
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

import java.util.Date

class WiDatePickDialog : BaseDialogFragment() {

    /**
     * Any non-zero value makes hintView visible when the view is built; zero leaves its visibility
     * as the layout defines it.
     */
    private var hintMode = 0
    private var selectedDate:Date? = null
    private var pickListener: BindableItem? = null
    /**
     * Created in onCreateContentView and read by onConfirmClick, so it stays null until the view
     * has been built.
     */
    var wheelLayout: WiDateTimeWheelLayout? = null
    companion object{
        fun create(): WiDatePickDialog{
            return WiDatePickDialog()
        }

        /**
         * Reads the three selected fields straight from the wheel and passes them to the
         * listener's setDate before closing.
         */
        @JvmStatic
        fun onConfirmClick(dialog: WiDatePickDialog, view: View){
            val year = dialog.wheelLayout?.selectedYear
            val month = dialog.wheelLayout?.selectedMonth
            val day = dialog.wheelLayout?.selectedDay
            dialog.pickListener?.setDate(year!!,month!!,day!!)
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: WiDatePickDialog, view: View){
            dialog.dismiss()
        }
    }

    fun setPickListener(pickListener: BindableItem?){
        this.pickListener = pickListener
    }

    /**
     * Both values are read in onCreateContentView, so call this before the dialog is shown.
     * Passing 0L keeps the previous selectedDate, which by default is null, so the wheel then
     * opens on today.
     */
    fun setSelectedDate(selectedDate:Long,hintMode:Int){
        this.hintMode = hintMode
        if(selectedDate == 0L){
            return
        }
        this.selectedDate = Date(selectedDate)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.wi_date_pick_view_dialog, container, false)

        val binding = ViewBindings.bind(view, WiDatePickViewDialogBinding::class.java)

        wheelLayout = WiDateTimeWheelLayout(view.context)
        // Falls back to today's date when no starting date was set.
        val selDate = if(selectedDate != null){ DateEntity.fromDate(selectedDate!!) }else{ DateEntity.today() }
        // The third argument is the date the wheel is scrolled to at first.
        wheelLayout!!.setDateRange(
            DateEntity.of(1990, 1, 1),
            DateEntity.of(2050, 12, 31),
            selDate
        )

        wheelLayout!!.setResetWhenLinkage(false)
        wheelLayout!!.setCurvedEnabled(true)
        wheelLayout!!.setCyclicEnabled(true)
        wheelLayout!!.setCurvedMaxAngle(90)
        wheelLayout!!.setItemSpace(SizeUtils.dp2px(50f))

        // Clearing the container first means it holds only this one wheel.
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
            onConfirmClick(this@WiDatePickDialog,view)
        }

        binding.cancelButton.setOnClickListener { view ->
            onCancelClick(this@WiDatePickDialog,view)
        }
        // Visibility is only ever switched on here, never off.
        if(hintMode != 0){
            binding.hintView.setVisible(true)
        }
        return view
    }
}
