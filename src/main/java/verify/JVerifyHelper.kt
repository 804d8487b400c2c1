package verify

import android.content.Context
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface

/**
 * One-click phone login through JVerification. preLogin answers 7000 when the carrier can log the
 * user in; loginAuth then shows the carrier's auth page and answers 6000 with the login token.
 * Any other code is a failure and the screens fall back to the SMS form.
 * OneClickHelper, auth.AuthHelper and auth.LoginAuthHelper are this helper under other names.
 */
object JVerifyHelper {
    private const val PRE_LOGIN_TIMEOUT_MS = 5000

    fun isAvailable(): Boolean = JVerificationInterface.isInitSuccess()

    fun preLogin(context: Context, callback: Callback) {
        JVerificationInterface.preLogin(context, PRE_LOGIN_TIMEOUT_MS) { code, content ->
            callback.onResult(code, content)
        }
    }

    /**
     * The auth page stays open after the result; callers close it with dismiss.
     */
    fun loginAuth(context: Context, callback: Callback) {
        JVerificationInterface.loginAuth(context, false, { code, content, _ ->
            callback.onResult(code, content)
        }, object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                callback.onEvent(cmd, msg)
            }
        })
    }

    fun dismiss(context: Context?) {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    interface Callback {
        fun onResult(code: Int, msg: String?)
        /** Auth page events (opened, closed, buttons), not results. */
        fun onEvent(code: Int, msg: String?) {}
    }
}
