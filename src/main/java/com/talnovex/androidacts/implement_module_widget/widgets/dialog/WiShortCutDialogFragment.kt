/*
 * Shows a shortcut prompt dialog sized to the screen width minus 96 dp, with a message, a confirm
 * view and a close view. The confirm view runs agreeCallback and then dismisses, while the close
 * view only dismisses. A caller sets message and calls agreeClick before the view is built,
 * because onCreateContentView reads message once.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogShortCutBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import app.viewbinding.bind

class WiShortCutDialogFragment: BaseDialogFragment() {

    var title: String? = null
    var message: String? = null
    var agreeText: String? = null
    var agreeCallback: (() -> Unit)? = null
    var cancelCallback:(() -> Unit)? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.wi_dialog_short_cut, container, false)
        val binding = contentView.bind(WiDialogShortCutBinding::class.java)

        // On a 1080-pixel-wide screen at density 3, this gives 1080 - 288 = 792 pixels.
        setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f))
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE

        binding.lastRequestedPage.setOnClickListener{
            onConfirmButtonClick(it)
        }

        binding.hasLoaded.setOnClickListener {
            onCloseButtonClick(it)
        }
        return contentView
    }

    /**
     * A null text leaves agreeText unchanged, and the callback always replaces the previous one.
     */
    fun agreeClick(text: String? = null, callback: () -> Unit) {
        if (text != null) {
            this.agreeText = text
        }
        agreeCallback = callback
    }

    /**
     * Closing never calls agreeCallback.
     */
    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    private fun onConfirmButtonClick(view: View) {
        agreeCallback?.invoke()
        dismiss()
    }

    companion object{
        fun newInstance(): WiShortCutDialogFragment {
            val fragment = WiShortCutDialogFragment()
            return fragment
        }
    }
}
