package alipayauth.base

import alipayauth.LoginCallback
import android.app.Activity

/** A third-party sign-in (Alipay auth) that takes its own kind of parameters. */
interface AuthService<P : AuthParams> {
    fun login(activity: Activity, loginInfo: P, loginCallback: LoginCallback)
}
