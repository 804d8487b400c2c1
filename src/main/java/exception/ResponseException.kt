package exception

import errors.ErrorMessages

/** A gateway answer that is not a success: the answer's code and message. */
class ResponseException(val code: Int, message: String?) : RuntimeException(message) {
    companion object {
        @JvmStatic
        fun getErrorMsg(throwable: Throwable?): String = ErrorMessages.messageOf(throwable)
    }
}
