/*
 * A full-screen guide popup that inflates its layout through getImplLayoutId, binds it when
 * created, and closes on any tap on its root.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupImmersivePreviewGuideBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 沉浸式预览页面滑动引导
 */
class ImmersivePreviewGuideXPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Assigned only in onCreate, so it is null before the popup is created.
     */
    private var binding: XpopupImmersivePreviewGuideBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_immersive_preview_guide
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupImmersivePreviewGuideBinding.bind(popupImplView).apply {
            root.setOnClickListener {
                dismiss()
            }
        }
    }
}
