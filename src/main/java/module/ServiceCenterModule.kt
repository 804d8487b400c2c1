package module

import android.app.Application
import android.content.Context
import app.user.UserInfoManager
import cn.jpush.android.api.JPushInterface
import com.qiyukf.unicorn.api.Unicorn

/**
 * The service-center module's own start-up: the SDKs of the main process (started once the user
 * agreed), the context it keeps, and its background work (the push alias of the signed-in user).
 */
object ServiceCenterModule {
    private var context: Context? = null

    @JvmStatic
    fun initMainProcess(application: Application) {
        attachContext(application)
        Unicorn.initSdk()
    }

    @JvmStatic
    fun attachContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun startServices() {
        val ctx = context ?: return
        JPushInterface.setAlias(ctx, 0, UserInfoManager.mobile)
    }
}
