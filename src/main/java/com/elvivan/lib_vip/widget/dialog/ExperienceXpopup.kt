/*
 * Shows a centered popup with one image loaded from a URL. Tapping the image reports true to the
 * pay callback and leaves the popup open, while the close control reports false and then dismisses
 * it. The URL may be set before or after the view is built, because both setImageUrl and onCreate
 * go through updateUI, which does nothing until the binding exists.
 */
package com.elvivan.lib_vip.widget.dialog

import android.content.Context
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupExperienceBinding
import com.lxj.xpopup.core.CenterPopupView
import app.route.load

class ExperienceXpopup(context: Context) : CenterPopupView(context) {

    private var binding: CsvipXpopupExperienceBinding? = null


    private var payClickCallback: ((startpay: Boolean) -> Unit)? = null
    fun setStartPayClickBolck(callback: ((startpay: Boolean) -> Unit)?) {
        payClickCallback = callback
    }

    private var imageUrl: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.csvip_xpopup_experience
    }

    override fun onCreate() {
        super.onCreate()
        binding = CsvipXpopupExperienceBinding.bind(popupImplView)
        binding?.let {
            it.image.setOnClickListener {
                payClickCallback?.invoke(true)
            }
            it.close.setOnClickListener {
                payClickCallback?.invoke(false)
                dismiss()
            }
        }
        updateUI()
    }

    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        updateUI()
    }

    fun updateUI() {
        binding?.let {
            it.image.load(imageUrl)
        }
    }
}
