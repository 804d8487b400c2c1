/*
 * Shows a centered popup that gives the user a last choice between continuing and quitting. The
 * start button dismisses the popup and then calls agreementClickListener. The exit button finishes
 * all activities and then ends the app a moment later, without dismissing the popup first.
 */
package com.elvivan.module.basepage.widget.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import aop.SingleClick as S3ClickCheck
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.basepage.R
import com.elvivan.module.basepage.databinding.BasepageXpopupUserRetainBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述：
 * 用户挽留弹窗
 */
class UserRetainXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    /**
     * Invoked with no argument only after the start button's dismissal; the exit path never calls
     * it.
     */
    private var agreementClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.basepage_xpopup_user_retain
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val mBinding = BasepageXpopupUserRetainBinding.bind(popupImplView)
        mBinding.exitApp.setOnClickListener(this)
        mBinding.startApp.setOnClickListener(this)
    }

    @S3ClickCheck
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.start_app -> dismissWith { notifyConfirmed(this) }
            R.id.exit_app -> exitApp()
        }
    }

    fun setOnAgreementClickListener(listener: (() -> Unit)? = null) {
        agreementClickListener = listener
    }

    private fun notifyConfirmed(view: UserRetainXPopup) {
        view.agreementClickListener?.invoke()
    }

    @S3ClickCheck
    private fun exitApp() {
        ActivityUtils.finishAllActivities()

        // Ending the app is posted 300 ms later on the main looper, so the activity finishes
        // requested just above are issued before the process exits.
        Handler(Looper.getMainLooper()).postDelayed({
            AppUtils.exitApp()
        }, 300)
    }
}
