package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import com.elvivan.implement_module_servicecenter.R
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 换脸教程引导，点击任意处关闭
 */
class ChangeFaceCourseXPopup(context: Context) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_change_face_course
    }

    override fun onCreate() {
        super.onCreate()
        popupImplView.setOnClickListener {
            dismiss()
        }
    }
}
