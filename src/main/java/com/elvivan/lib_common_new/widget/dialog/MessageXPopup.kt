/*
 * A centred XPopup dialog with a title, a message, a cancel button and a submit button, whose
 * texts and styles can be set before or after it is shown. Each setter stores its value in a field
 * and also writes it to the bound views when a binding exists; onCreate binds the layout and
 * applies whatever was stored earlier. Either button dismisses the popup and then reports to one
 * listener, with false for cancel and true for submit. updateButtonStyles gives one button a
 * gradient and the other a solid fill, depending on focusButton, and reuses the two drawables once
 * they are built.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.route.ResourceLookup
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.XpopupCommonMessageBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

class MessageXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Stays null until onCreate, so setters called before the popup is created only store their
     * values, and onCreate applies them later.
     */
    private var binding: XpopupCommonMessageBinding? = null
    /**
     * The one click callback: sure is true for submit and false for cancel; onDestroy clears it.
     */
    private var onMessageClickListener: ((sure: Boolean) -> Unit)? = null
    private var messageContent: String? = null
    private var cancelContent: String? = null
    private var titleContent: String? = null
    private var submitText: String? = null
    /**
     * The default false keeps the cancel button visible.
     */
    private var cancelGone = false
    /**
     * The default true gives the cancel button the gradient until setFocusButton(false) is called.
     */
    private var focusButton = true
    /**
     * Built lazily by updateButtonStyles and then kept for the popup's lifetime, so every restyle
     * reuses the same two drawables.
     */
    private var solidBackground: Drawable? = null
    private var gradientBackground: Drawable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_common_message
    }

    override fun getMaxWidth(): Int {
        return  -0
    }

    override fun getMaxHeight(): Int {
        return -0
    }

    override fun onCreate() {
        super.onCreate()
        // The binding wraps popupImplView, which the popup inflated from the layout returned by
        // getImplLayoutId.
        val binding = XpopupCommonMessageBinding.bind(popupImplView)
        // A null or empty stored value leaves the layout's own text in place.
        if (titleContent.isNullOrEmpty().not()) {
            binding.titleText.text = titleContent
        }
        if (messageContent.isNullOrEmpty().not()) {
            binding.messageText.text = messageContent
        }
        if (cancelContent.isNullOrEmpty().not()) {
            binding.cancelButton.text = cancelContent
        }
        if (submitText.isNullOrEmpty().not()) {
            binding.submitButton.text = submitText
        }
        // The callback is handed to dismissWith, so the listener runs only once the popup has
        // dismissed, not directly in the click.
        binding.cancelButton.setOnClickListener { dismissWith { callCancelClick() } }
        binding.submitButton.setOnClickListener { dismissWith { callSubmitClick() } }
        // Assigned only after the views are filled, because the two update calls below read this
        // field and return early while it is null.
        this.binding = binding
        updateButtonStyles()
        updateCancelVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener here means a callback that reaches it after destroy finds null and
        // does nothing.
        onMessageClickListener = null
    }

    fun setOnMessageClickListener(onMessageClickListener: ((sure: Boolean) -> Unit)? = null) {
        this.onMessageClickListener = onMessageClickListener
    }

    /** The two buttons as a listener object: left is cancel, right is submit. */
    interface OnMessageClickListener {
        fun onLeftButtonClick()
        fun onRightButtonClick()
    }

    /**
     * Adapts the interface to the lambda form: true goes to onRightButtonClick (submit) and false
     * to onLeftButtonClick (cancel).
     */
    fun setOnMessageClickListener(listener: OnMessageClickListener) = setOnMessageClickListener { sure ->
        if (sure) listener.onRightButtonClick() else listener.onLeftButtonClick()
    }

    private fun callCancelClick() {
        onMessageClickListener?.invoke(false)
    }

    private fun callSubmitClick() {
        onMessageClickListener?.invoke(true)
    }

    fun setCancelContent(cancelContent: String) {
        this.cancelContent = cancelContent
        // The parameter cannot be null, so only an empty string is skipped; it is still stored,
        // but the button keeps its previous text.
        if (cancelContent.isNullOrEmpty().not()) {
            binding?.cancelButton?.text = this.cancelContent
        }
    }

    fun setCancelGone(cancelGone: Boolean) {
        this.cancelGone = cancelGone
        updateCancelVisibility()
    }

    fun updateCancelVisibility() {
        binding?.cancelButton?.visibility = if (cancelGone) View.GONE else View.VISIBLE
    }

    /**
     * Runs the four setters in order, and each empty argument leaves its view unchanged.
     */
    fun setContents(title: String, message: String, cancelContent: String, submitContent: String) {
        setMessageTitle(title)
        setMessageContent(message)
        setCancelContent(cancelContent)
        setSubmitContent(submitContent)
    }

    fun setFocusButton(focusButton: Boolean) {
        this.focusButton = focusButton
        updateButtonStyles()
    }

    fun setMessageContent(message: String) {
        messageContent = message
        if (messageContent.isNullOrEmpty().not()) {
            binding?.messageText?.text = messageContent
        }
    }

    fun setMessageTitle(title: String) {
        titleContent = title
        if (titleContent.isNullOrEmpty().not()) {
            binding?.titleText?.text = titleContent
        }
    }

    fun setSubmitContent(submitContent: String) {
        submitText = submitContent
        if (submitText.isNullOrEmpty().not()) {
            binding?.submitButton?.text = submitText
        }
    }

    // The focused state gives the cancel button the gradient, otherwise the submit button gets it.
    fun updateButtonStyles() {
        // Before onCreate there are no views, so nothing is styled here; onCreate calls this again
        // once the binding exists.
        val binding = binding ?: return
        run {
            // Example: with a null cache, the first call with a binding builds a 0° gradient
            // between the two theme colours with dp_22 corners, and later calls skip this step.
            if (gradientBackground == null) {
                gradientBackground = DrawableCreator.Builder().setCornersRadius(
                    ResourceLookup.getDimension(this, me.charity.core.R.dimen.dp_22)
                )
                    .setGradientColor(
                        ResourceLookup.getColor(
                            this, com.elvivan.module.res.R.color.c_theme_start_color
                        ),
                        ResourceLookup.getColor(
                            this, com.elvivan.module.res.R.color.c_theme_end_color
                        )
                    ).setGradientAngle(0).build()
            }
            if (solidBackground == null) {
                solidBackground = DrawableCreator.Builder().setCornersRadius(
                    ResourceLookup.getDimension(this, me.charity.core.R.dimen.dp_22)
                ).setSolidColor(
                    ResourceLookup.getColor(
                        this, R.color.c_f5f6fa
                    )
                ).build()
            }
            // With focusButton true, cancel gets the gradient with white text and submit gets the
            // c_f5f6fa fill with c_666666 text; false swaps the two.
            if (focusButton) {
                binding.cancelButton.background = gradientBackground
                binding.submitButton.background = solidBackground
                binding.cancelButton
                    .setTextColor(ResourceLookup.getColor(this, R.color.white))
                binding.submitButton
                    .setTextColor(ResourceLookup.getColor(this, R.color.c_666666))
            } else {
                binding.cancelButton.background = solidBackground
                binding.submitButton.background = gradientBackground
                binding.cancelButton
                    .setTextColor(ResourceLookup.getColor(this, R.color.c_666666))
                binding.submitButton
                    .setTextColor(ResourceLookup.getColor(this, R.color.white))
            }
        }
    }
}
