/*
 * Shows a dialog whose radio buttons switch the stored gateway base URL among three environments
 * and whose text button opens a debug info screen. Instances come only from create, which goes
 * through Builder because the constructor is private. onCreate inflates the layout before the
 * setup methods look up views in it.
 */
package app.login.dev

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import app.route.navigateFromContext
import app.settings.AppSettings
import com.blankj.utilcode.util.ScreenUtils
import com.talnovex.androidacts.implement_module_widget.R

class EnvironmentDialog private constructor(context: Context) : Dialog(context), RadioGroup.OnCheckedChangeListener {

    /**
     * The listener fires as soon as a button is tapped, so one tap saves the URL through
     * AppSettings, shows a toast and closes the dialog. An id outside the three cases still
     * dismisses the dialog without changing anything.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_test -> {
                AppSettings.setLocalUrl("https://dev-gateway.app.example/")
                Toast.makeText(context, "已切换测试包", Toast.LENGTH_LONG).show()
            }
            R.id.rb_sanbox -> {
                AppSettings.setLocalUrl("https://test-gateway.app.example/")
                Toast.makeText(context, "已切换沙盒包", Toast.LENGTH_LONG).show()
            }
            R.id.rb_release -> {
                AppSettings.setLocalUrl("https://gateway.app.example/")
                Toast.makeText(context, "已切换线上包", Toast.LENGTH_LONG).show()
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wi_toolbox_environment_dialog)

        val lp = window?.attributes
        // The width is 0.9 of ScreenUtils.getScreenWidth(), truncated to Int. If there is no window,
        // nothing is applied.
        lp?.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        window?.attributes = lp

        setupRadioGroup()
        setupDebugButton()
    }

    fun setupRadioGroup() {
        setCanceledOnTouchOutside(false)
        // The !! throws if the layout lacks this id, so this must run after setContentView.
        val group: RadioGroup = findViewById<RadioGroup>(R.id.group)!!
        group.setOnCheckedChangeListener(this)
    }

    fun setupDebugButton() {
        val debugBtn: TextView = findViewById<TextView>(R.id.content)!!
        debugBtn.text = "点击调试"
        debugBtn.setOnClickListener {
            openDebugInfo(debugBtn, it)
        }
    }

    private fun openDebugInfo(textView: TextView, it: View) {
        val context = textView.context
        navigateFromContext(
            context,
            "/servicecenter/mine/DebugInfoActivity"
        )
    }

    class Builder(context: Context) {
        /**
         * The dialog is constructed together with the Builder, so every build call on one Builder
         * returns that same instance.
         */
        private val dialog = EnvironmentDialog(context)
        fun build(): EnvironmentDialog = dialog
    }

    companion object {
        fun create(context: Context): EnvironmentDialog {
            return Builder(context).build()
        }
    }
}
