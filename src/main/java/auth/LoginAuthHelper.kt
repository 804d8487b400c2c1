package auth

import android.content.Context
import verify.JVerifyHelper

/**
 * JVerifyHelper under the names the LX login screens use: preLogin/prepare, then requestAuth.
 */
object LoginAuthHelper {
    fun preLogin(context: Context, listener: LoginAuthListener) =
        JVerifyHelper.preLogin(context, callback(listener))

    fun prepare(context: Context, callback: Callback) =
        JVerifyHelper.preLogin(context, callback(callback))

    fun requestAuth(context: Context, listener: LoginAuthListener) =
        JVerifyHelper.loginAuth(context, callback(listener))

    fun requestAuth(context: Context, callback: Callback) =
        JVerifyHelper.loginAuth(context, callback(callback))

    private fun callback(listener: LoginAuthListener) = object : JVerifyHelper.Callback {
        override fun onResult(code: Int, msg: String?) = listener.onAuthResult(code, msg)
        override fun onEvent(code: Int, msg: String?) = listener.onAuthEvent(code, msg)
    }

    private fun callback(callback: Callback) = object : JVerifyHelper.Callback {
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
