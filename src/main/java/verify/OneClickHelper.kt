package verify

import android.content.Context

/**
 * JVerifyHelper for the bind-phone popup: preLogin goes straight on to the auth page, and only the
 * auth result (or a failed pre-login) reaches onResult; auth page events arrive as onError.
 */
object OneClickHelper {
    fun isAvailable(): Boolean = JVerifyHelper.isAvailable()

    fun preLogin(context: Context, listener: PreLoginListener) {
        JVerifyHelper.preLogin(context, object : JVerifyHelper.Callback {
            override fun onResult(code: Int, msg: String?) {
                if (code == 7000) {
                    JVerifyHelper.loginAuth(context, object : JVerifyHelper.Callback {
                        override fun onResult(code: Int, msg: String?) = listener.onResult(code, msg)
                        override fun onEvent(code: Int, msg: String?) = listener.onError(code, msg)
                    })
                } else {
                    listener.onResult(code, msg)
                }
            }
        })
    }

    fun dismiss(context: Context?) = JVerifyHelper.dismiss(context)

    interface PreLoginListener {
        fun onError(code: Int, message: String?)
        fun onResult(code: Int, content: String?)
    }
}
