package com.elvivan.centerservice

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registers the route tables that arouter-compiler generated for this module (AROUTER_MODULE_NAME
 * "app") and arouter-api's own, the way ARouter's Gradle plugin would, then starts ARouter. A
 * table registered this way also stops ARouter from scanning the APK's dex files for them.
 */
object ARouterBoot {

    private val GENERATED = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"
    )

    fun init(app: Application) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in GENERATED) {
            // a module whose classes carry no @Route or IProvider gets no table
            if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
        }
        ARouter.init(app)
    }
}
