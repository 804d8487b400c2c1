package permission

import com.blankj.utilcode.util.PermissionUtils
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Runs a method marked @RequestPermission once its permissions are granted: at once when they
 * already are, otherwise after the user grants them; a refusal drops the call.
 */
class PermissionAspect {

    fun checkPermission(joinPoint: ProceedingJoinPoint, permission: RequestPermission) {
        val permissions = permission.value
        if (PermissionUtils.isGranted(*permissions)) {
            joinPoint.proceed()
            return
        }
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                joinPoint.proceed()
            }

            override fun onDenied() {}
        }).request()
    }

    companion object {
        private val instance = PermissionAspect()

        @JvmStatic
        fun aspectOf(): PermissionAspect = instance
    }
}
