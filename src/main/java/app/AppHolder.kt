package app

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Hands out the running Application (AppHolder.holder.application) to code that has no context of its own. */
class AppHolder private constructor() {

    val application: Application
        get() = Utils.getApp()

    companion object {
        @JvmStatic
        val holder: AppHolder by lazy { AppHolder() }
    }
}
