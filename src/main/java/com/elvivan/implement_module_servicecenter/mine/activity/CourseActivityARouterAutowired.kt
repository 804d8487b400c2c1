/*
 * Copies the launching intent's "path" extra into CourseActivity.mUrlPath when ARouter injects
 * into that activity.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CourseActivity

        // With no extras or no "path" key, the field keeps its current value, e.g. null, which
        // loadCourseUrl turns into the android route.
        substitute.mUrlPath = substitute.intent.extras?.getString("path", substitute.mUrlPath) ?: substitute.mUrlPath
    }
}
