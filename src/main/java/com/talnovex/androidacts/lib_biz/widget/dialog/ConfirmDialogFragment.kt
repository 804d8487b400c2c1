/*
 * Confirm/cancel dialog with optional title, message, close icon and button labels. The fields are
 * read only when onCreateContentView builds the view, so they, and the click handlers from
 * confirmClick, cancelClick and closeClick, must be set before show. Every button runs its handler
 * first and then dismisses, which also fires the base class's dismiss listener.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.base.CoreAppDelegate
import com.talnovex.androidacts.lib_biz.databinding.BizDialogConfirmBinding
import app.viewbinding.ViewBindings

open class ConfirmDialogFragment : BaseDialogFragment() {

    var title :String?= null
    var message:String?=null
    // Call forms the callers use for title and message.
    @JvmName("applyTitle") fun setTitle(value: String?) { title = value }
    @JvmName("applyMessage") fun setMessage(value: String?) { message = value }
    var hideCancel = false
    /**
     * Default labels come from the application's string resources, read when the instance is
     * constructed.
     */
    var confirmText: String? = CoreAppDelegate.instance.app.getString(R.string.biz_dialog_confirm)
    var cancelText: String? = CoreAppDelegate.instance.app.getString(R.string.biz_dialog_cancel)
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null


    /**
     * A null text keeps the current label; only the handler is replaced.
     */
    fun confirmClick(text: String? = null, onClick: () -> Unit) {
        text?.let { confirmText = it }
        confirmListener = onClick
    }

    fun cancelClick(text: String? = null, onClick: () -> Unit) {
        text?.let { cancelText = it }
        cancelListener = onClick
    }

    fun closeClick(onClick: () -> Unit) {
        closeListener = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.biz_dialog_confirm, container, false)
        val binding = ViewBindings.bind(view, BizDialogConfirmBinding::class.java)
        // Fixed at 300 dp, overriding any width set before show; applyWindowStyle reads it right
        // after this method returns.
        width = SizeUtils.dp2px(300f)

        binding.tvCancel.isGone = hideCancel
        // Title and message views are made visible only when a value was given; otherwise their
        // layout visibility is kept.
        title?.let {
            binding.tvTitle.text = it
            binding.tvTitle.isVisible = true
        }

        message?.let {
            binding.tvMessage.text = it
            binding.tvMessage.isVisible = true
        }

        // Set even when hideCancel hides the button, so a later visibility change would still show
        // the right label.
        binding.tvCancel.text = cancelText
        binding.tvCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }

        binding.tvConfirm.text = confirmText
        binding.tvConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }

        return view
    }

    companion object{
        /**
         * Returns a blank dialog; callers configure it before calling show.
         */
        fun newInstance(): ConfirmDialogFragment {
            return ConfirmDialogFragment()
        }
    }
}
