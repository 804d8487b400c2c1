/*
 * Shows a 300 dp confirmation dialog with an optional icon, title and message. Its confirm button
 * runs an optional callback and then dismisses the dialog. Values are read when
 * onCreateContentView builds the view, so they must be set before that.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.databinding.BizDialogSuccessBinding
import app.viewbinding.getBinding as viewBinding

open class SuccessDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): SuccessDialogFragment{
            val fragment = SuccessDialogFragment()
            return fragment
        }
    }

    @DrawableRes
    var iconResId: Int? = null
    var title: String?= null
    var message: String?= null
    // Call forms the callers use for the icon, title and message.
    @JvmName("applyIconResId") fun setIconResId(@DrawableRes value: Int) { iconResId = value }
    @JvmName("applyTitle") fun setTitle(value: String?) { title = value }
    @JvmName("applyMessage") fun setMessage(value: String?) { message = value }
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(onClick: () -> Unit) {
        onConfirm = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.biz_dialog_success, container, false)
        val binding = view.viewBinding(BizDialogSuccessBinding::class.java)

        width = SizeUtils.dp2px(300f)

        // A null id keeps the layout's icon.
        iconResId?.run { binding.ivIcon.setImageResource(this) }

        // Any non-null title, even "", makes tvTitle visible; null leaves its layout visibility
        // untouched.
        title?.run {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = View.VISIBLE
        }

        message?.run {
            binding.tvMessage.text = message
            binding.tvMessage.visibility = View.VISIBLE
        }

        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss, and the dialog dismisses even when no callback was
            // set.
            onConfirm?.invoke()
            dismiss()
        }

        return view
    }



}
