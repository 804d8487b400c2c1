/*
 * Runs an Alipay authorization off the main thread and reports its outcome to a LoginCallback on
 * the main thread. login stores the callback and starts a thread running runAuthTask. runAuthTask
 * blocks on AuthTask.authV2 with the string form of AuthInfo, then posts the result map to the
 * main-looper handler. The handler sorts the status into success, cancel or failure, then clears
 * the callback so one reply is delivered per stored callback.
 */
package alipayauth

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.alipay.sdk.app.AuthTask

import alipayauth.base.AuthService
import alipayauth.LoginCallback
import alipayauth.ResultStatusHelper

class AliLogin : AuthService<AuthInfo> {

    /**
     * Written by login and read by the handler. A second login before the first reply replaces it,
     * so the first reply reaches the newer callback.
     */
    private var callback: LoginCallback? = null

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == AUTH_RESULT_WHAT) {
                @Suppress("UNCHECKED_CAST")
                val result =msg.obj as Map<String, String>
                val authResult = AuthResult(result, true)
                val resultStatus = authResult.getResultStatus()
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    callback?.onSuccess(authResult.getAuthCode())
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    callback?.onCancel()
                } else {
                    callback?.onFailed(ResultStatusHelper.getMemo(resultStatus), ResultStatusHelper.getResult(resultStatus))
                }
                if (callback != null) {
                    callback = null
                }
            }
        }
    }

    override fun login(activity: Activity, loginInfo: AuthInfo, loginCallback: LoginCallback) {
        this.callback = loginCallback
        val f =Thread {runAuthTask(activity, loginInfo, this@AliLogin)}
        f.start()
    }

    companion object {

        const val AUTH_RESULT_WHAT = 2

        fun init() {}

        @WorkerThread
        private fun runAuthTask(activity: Activity, loginInfo: AuthInfo, aliLogin: AliLogin) {
            val authTask = AuthTask(activity)
            val map = authTask.authV2(loginInfo.toString(), true)
            val msg = Message()
            msg.what = AUTH_RESULT_WHAT
            msg.obj = map
            aliLogin.handler.sendMessage(msg)
        }
    }
}
