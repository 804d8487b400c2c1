package errors

import exception.ResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The text shown to the user for a failed request, and the gateway's code when it gave one. */
object ErrorMessages {
    @JvmStatic
    fun messageOf(throwable: Throwable?): String = when (throwable) {
        is ResponseException -> throwable.message ?: "请求失败(${throwable.code})"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is UnknownHostException, is IOException -> "网络异常，请检查网络后重试"
        else -> throwable?.message ?: "未知错误"
    }

    @JvmStatic fun messageFor(throwable: Throwable?): String = messageOf(throwable)
    @JvmStatic fun fromThrowable(throwable: Throwable?): String = messageOf(throwable)
    @JvmStatic fun getErrorMessage(throwable: Throwable?): String = messageOf(throwable)

    /** The gateway's code, or -1 for a failure that has none. */
    @JvmStatic
    fun getCode(throwable: Throwable?): Int = (throwable as? ResponseException)?.code ?: -1
}

fun Throwable?.toErrorMessage(): String = ErrorMessages.messageOf(this)
