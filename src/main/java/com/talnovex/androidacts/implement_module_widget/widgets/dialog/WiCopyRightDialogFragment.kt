/*
 * Shows a fixed-size dialog with a caller-set title, a built-in intellectual-property notice and
 * one confirm button. Callers set title and call agreeClick before the view is built, since
 * onCreateContentView reads both values once. Tapping the button runs the stored callback and then
 * dismisses the dialog.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogCopyRightBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import app.viewbinding.ViewBindings

open class WiCopyRightDialogFragment : BaseDialogFragment() {
    //标题
    var title: String? = null
    //按钮文字
    var content: String? = ""
    //确定监听
    private var agreeClickListener: (() -> Unit)? = null
    private var secondaryClickListener: (() -> Unit)? = null

    /**
     * A null content keeps the current label, which starts as an empty string, and onClick
     * replaces any earlier callback.
     */
    fun agreeClick(content: String? = null, onClick: () -> Unit) {
        content?.let { this.content = it }
        agreeClickListener = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.wi_dialog_copy_right, container, false)
        val binding = ViewBindings.bind(contentView, WiDialogCopyRightBinding::class.java)
        // The size is fixed through the base dialog's setters at 278 by 474 dp, converted to
        // pixels.
        setWidth(SizeUtils.dp2px(278f))
        setHeight(SizeUtils.dp2px(474f))
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = true
        // LinkMovementMethod lets clickable spans in the notice respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.isVisible = true
        binding.tvContent.text = SpanUtils()
            .append("该主题图片的知识产权归公司所有，受法律保护。任何单位及个人，未经本公司书面许可，不得以任何方式或理由对该主题的任何部分(包括但不限于图片、背景、素材及元素等任何内容)进行使用,复制、修改、抄录、传播或与其他产品捆绑使用、销售等任何操作。若有任何侵犯本公司知识产权的行为，本公司必依法追究。\n \n任何单位或个人如认为用户发布上传的主题作品侵犯其合法权益，请给我们发送邮件。")
            .setFontSize(SizeUtils.dp2px(14f)).create()
        binding.tvAgree.text = content
        binding.tvAgree.setOnClickListener {
            agreeClickListener?.invoke()
            // Dismissal follows the callback whether or not one was set.
            dismiss()
        }
        return contentView
    }

    companion object {

        /**
         * Returns a new dialog with no title and no agree callback.
         */
        fun newInstance() = WiCopyRightDialogFragment()
    }
}
