/*
 * A centered popup with two buttons: the start button dismisses the popup and only then runs the
 * callback given to setOnAgreementClickListener, and the exit button finishes every activity and
 * ends the app 300 ms later. Register the callback before the button is tapped. If it is null, the
 * start button only dismisses.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import aop.SingleClick
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupUserRetainBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 用户留存弹窗
 */
class UserRetainXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var agreementClickListener: (() -> Unit)? = null

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    override fun getImplLayoutId(): Int = R.layout.xpopup_user_retain

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId, so the start_app and exit_app ids must
        // exist in that layout.
        val xpopupUserExitBinding = XpopupUserRetainBinding.bind(getPopupImplView())
        xpopupUserExitBinding.startApp.setOnClickListener(this)
        xpopupUserExitBinding.exitApp.setOnClickListener(this)
    }

    @SingleClick
    override fun onClick(v: View?) {
    when(v?.id){
        // The callback goes through dismissWith so that it runs after the dismissal instead of
        // while the popup is still showing.
        R.id.start_app -> dismissWith { agreementClickListener?.invoke() }
        R.id.exit_app -> exitApp()
    }
}

    /**
     * 退出app
     */
    @SingleClick
    private fun exitApp() {
        ActivityUtils.finishAllActivities()
        // The exit is posted to the main looper 300 ms later, so it runs after the finish calls
        // have been issued and the current click has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            AppUtils.exitApp()
        }, 300L)
    }

    fun setOnAgreementClickListener(listener: (() -> Unit)? = null) {
        this.agreementClickListener = listener
    }

}
