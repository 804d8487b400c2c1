package auth

import android.content.Context
import verify.JVerifyHelper

/**
 * JVerifyHelper under the name the login screen uses.
 */
object AuthHelper {
    fun preLogin(context: Context, listener: AuthListener) =
        JVerifyHelper.preLogin(context, adapt(listener))

    fun loginAuth(context: Context, listener: AuthListener) =
        JVerifyHelper.loginAuth(context, adapt(listener))

    private fun adapt(listener: AuthListener) = object : JVerifyHelper.Callback {
        override fun onResult(code: Int, msg: String?) = listener.onResult(code, msg)
    }

    interface AuthListener {
        fun onResult(code: Int, msg: String?)
        fun onCancel(code: Int, msg: String?) {}
    }
}
