/*
 * Shows a full-width dialog anchored to the bottom of the screen with three text fields filled
 * from BizSettings. Each field hides the keyboard and drops focus on the IME Done action. The
 * confirm click checks two of the fields as numbers, then hands all three raw strings to the
 * registered listener and closes. Call setListener before the user can confirm: if no listener is
 * set, a valid confirm still closes the dialog and the entered values are lost. This code never
 * writes the values back to BizSettings.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.battery.BizSettings
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSmokeSettingDialogBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import toast.ToastUtils2
import app.viewbinding.ViewBindings

/**
 *  香烟信息设置
 */
class WiSmokeSettingDialog : BaseDialogFragment() {
    // 回调监听器
    private var listener: SettingConfirmListener? = null

    // 设置回调
    fun setListener(listener: SettingConfirmListener) {
        // Only one listener is held, so a later call replaces the earlier one.
        this.listener = listener
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        ImmersionBar.with(this).statusBarColor(R.color.wi_2b2c2d).init()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's context instead of the supplied inflater. attachToRoot is
        // false because the view is returned to the base class.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wi_item_smoke_setting_dialog, container, false)

        // Full screen width, bottom gravity and the bottom-to-top animation together make the
        // dialog open as a sheet from the bottom edge.
        setWidth(ScreenUtils.getScreenWidth())

        setGravity(Gravity.BOTTOM)

        setCanceledOnTouchOutside(true)

        setWindowAnimations(R.style.wi_bottomToTopAnim)

        val binding: WiItemSmokeSettingDialogBinding =
            ViewBindings.bind(view, WiItemSmokeSettingDialogBinding::class.java)


        // The fields are refilled from the stored settings each time the view is created, so edits
        // that were never confirmed do not survive a reopen.
        binding.pjhmx.setText(BizSettings.smokeName)
        binding.xj3j3P.setText(BizSettings.smokeMoney)
        binding.P3Qpmx.setText(BizSettings.smokeOil)

        // 输入框 回车隐藏
        binding.pjhmx.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Consumes only the Done action by returning true. Any other action returns false, so
            // default editor handling still runs.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(binding.pjhmx)
                    // Clearing focus after hiding the keyboard leaves no field focused.
                    binding.pjhmx.clearFocus()
                    return true
                }
                return false
            }
        })

        // Same Done handling as the first field.
        binding.xj3j3P.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(binding.xj3j3P)
                    binding.xj3j3P.clearFocus()
                    return true
                }
                return false
            }
        })

        // Same Done handling as the first field.
        binding.P3Qpmx.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(binding.P3Qpmx)
                    binding.P3Qpmx.clearFocus()
                    return true
                }
                return false
            }
        })

        // 确定按钮点击事件
        binding.xhxQQp0mmh.setOnClickListener {
            // Text that is empty or not a number becomes 0.0 and fails the lower bound. The range
            // is inclusive: "0.5" and "abc" are rejected, while "1" and "100" pass.
            if ((binding.xj3j3P.text.toString().toDoubleOrNull() ?: 0.0) < 1 || (binding.xj3j3P.text.toString()
                    .toDoubleOrNull() ?: 0.0) > 100
            ) {
                ToastUtils2.showShort("请输入正确的香烟价格（1-100）")
                return@setOnClickListener
            }

            // The tar value must be 1 to 15 inclusive. This check runs only after the price
            // passes, so one click shows at most one toast.
            if ((binding.P3Qpmx.text.toString().toDoubleOrNull() ?: 0.0) < 1 || (binding.P3Qpmx.text.toString()
                    .toDoubleOrNull() ?: 0.0) > 15
            ) {
                ToastUtils2.showShort("请输入正确的香烟焦油量（1-15）")
                return@setOnClickListener
            }


            // The name field is never checked, so an empty name passes through. Values are sent as
            // typed, for example "10.50" stays "10.50".
            listener?.onConfirm(
                binding.pjhmx.text.toString(),
                binding.xj3j3P.text.toString(),
                binding.P3Qpmx.text.toString()
            )
            // The dialog is dismissed only after both checks pass. A failed check leaves it open
            // with the user's input intact.
            dismiss()
        }

        return view
    }

    // 回调接口
    interface SettingConfirmListener {
        /**
         * The parameters are nullable, but this dialog always passes the field text as non-null
         * strings.
         */
        fun onConfirm(smokeName: String?, smokeMoney: String?, smokeOil: String?)
    }

    companion object {
        /**
         * Takes no arguments, so the listener must be attached separately through setListener.
         */
        fun newInstance(): WiSmokeSettingDialog {
            val dialog = WiSmokeSettingDialog()
            return dialog
        }
    }
}
