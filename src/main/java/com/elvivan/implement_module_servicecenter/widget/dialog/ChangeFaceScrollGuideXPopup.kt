/*
 * A full-screen guide popup that binds its layout in onCreate and turns each tap on the root into
 * one of two steps: a Lottie hand-off between two guide animations, or closing the popup.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import android.view.View
import app.route.playLottieAnimation
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupChangeFaceScrollGuideBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 换脸页面滑动引导 xPopup
 */
class ChangeFaceScrollGuideXPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView.
     */
    private var binding: XpopupChangeFaceScrollGuideBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_change_face_scroll_guide
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupChangeFaceScrollGuideBinding.bind(popupImplView).apply {
            root.setOnClickListener {

                // The visibility of guideScrollUp picks the step; once it is no longer visible, a
                // tap dismisses the popup instead.
                if (guideScrollUp.visibility == View.VISIBLE) {
                    guideScrollUp.playLottieAnimation(reverse = true)
                    guideScrollLeft.playLottieAnimation(reverse = false)
                } else {
                    dismiss()
                }
            }
        }
    }
}
