/*
 * Builds a full-screen guide dialog with a close button, icon, text block, image and bold label,
 * all configured from public properties. onCreateContentView reads these properties only when it
 * builds the view, so they must be set before that. A resource id of zero means the layout's own
 * resource is kept. Every dimension property is in dp and is applied even when left at zero.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.databinding.BizDialogGuideBinding
import app.glide.loadResourceImage
import textstyle.applyBold
import app.viewbinding.getBinding as viewBinding

class GuideDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): GuideDialogFragment{
            val fragment = GuideDialogFragment()
            return fragment
        }
    }

    /**
     * Passed to applyBold for tvBold when the view is built.
     */
    var bold = false

    var iconResId:Int = 0

    var imageResId:Int = 0

    var imageWidth:Float = 0f

    var imageHeight:Float = 0f

    var imageMarginTop:Float = 0f

    var imageMarginBottom:Float = 0f

    var imageMarginLeft:Float = 0f

    var imageMarginRight:Float = 0f

    var text: String?= null

    var textBackgroundResId:Int = 0

    var textMarginTop:Float = 0f

    var textMarginBottom:Float = 0f

    var textMarginLeft:Float = 0f

    var textMarginRight:Float = 0f

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.biz_dialog_guide, container, false)
        val binding = view.viewBinding(BizDialogGuideBinding::class.java)

        // Sizes the dialog to the full screen in pixels, where the other dialogs use a fixed 300
        // dp width.
        width = ScreenUtils.getScreenWidth()
        height = ScreenUtils.getScreenHeight()

        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.ivIcon.apply {
            if(iconResId != 0){
                // Passes zero for the two trailing arguments; an unset iconResId skips the load
                // and keeps the layout's icon.
                loadResourceImage(context, iconResId, 0, 0)
            }

        }

        binding.tvText.apply {
            if(textBackgroundResId != 0){
                setBackgroundResource(textBackgroundResId)
            }

            // Null or blank text such as "  " is dropped here, so tvText keeps whatever text the
            // layout set.
            this@GuideDialogFragment.text?.takeIf { !it.isNullOrBlank() }?.let {
                setText(it)
            }

            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Each margin goes through dp2px; for example, textMarginTop = 16f at density 3.0
                // gives 48 px.
                topMargin = SizeUtils.dp2px(textMarginTop)
                bottomMargin = SizeUtils.dp2px(textMarginBottom)
                leftMargin = SizeUtils.dp2px(textMarginLeft)
                rightMargin = SizeUtils.dp2px(textMarginRight)
            }
        }

        binding.ivImage.apply {
            if(imageResId != 0){
                loadResourceImage(context, imageResId, 0, 0)
            }
            // Width and height are replaced along with the margins, so both image sizes must be
            // set or the image gets zero pixels; imageWidth = 120f at density 3.0 yields 360 px.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = SizeUtils.dp2px(imageWidth)
                height = SizeUtils.dp2px(imageHeight)
                topMargin = SizeUtils.dp2px(imageMarginTop)
                bottomMargin = SizeUtils.dp2px(imageMarginBottom)
                leftMargin = SizeUtils.dp2px(imageMarginLeft)
                rightMargin = SizeUtils.dp2px(imageMarginRight)
            }
        }

        binding.tvBold.applyBold(bold)

        return binding.root
    }


}
