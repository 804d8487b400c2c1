package auth

import android.content.Context
import verify.JVerifyHelper

/**
 * JVerifyHelper under the names the LX login screens use: preLogin/prepare, then requestAuth.
 */
object LoginAuthHelper {
    fun preLogin(context: Context, listener: LoginAuthListener) =
        JVerifyHelper.preLogin(context, adapt(listener))

    fun prepare(context: Context, callback: Callback) =
        JVerifyHelper.preLogin(context, adapt(callback))

    fun requestAuth(context: Context, listener: LoginAuthListener) =
        JVerifyHelper.loginAuth(context, adapt(listener))

    fun requestAuth(context: Context, callback: Callback) =
        JVerifyHelper.loginAuth(context, adapt(callback))

    private fun adapt(listener: LoginAuthListener) = object : JVerifyHelper.Callback {
        override fun onResult(code: Int, msg: String?) = listener.onAuthResult(code, msg)
        override fun onEvent(code: Int, msg: String?) = listener.onAuthEvent(code, msg)
    }

    private fun adapt(callback: Callback) = object : JVerifyHelper.Callback {
        override fun onResult(code: Int, msg: String?) = callback.onAuthResult(code, msg)
    }

    interface LoginAuthListener {
        fun onAuthResult(code: Int, data: String?)
        fun onAuthEvent(code: Int, message: String?) {}
    }

    interface Callback {
        fun onAuthResult(code: Int, content: String?)
        fun onPrepareResult(code: Int, content: String?) {}
    }
}
