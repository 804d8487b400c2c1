package setup

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * The start-up work every process needs before any screen: the key-value store, and in debug
 * builds ARouter's logging.
 */
object AppInitializer {

    fun initialize(app: Application, debug: Boolean) {
        MMKV.initialize(app)
        if (debug) {
            ARouter.openLog()
        }
    }
}
