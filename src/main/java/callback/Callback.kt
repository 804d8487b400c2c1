package callback

/** The result of an asynchronous call, or the error that ended it. */
interface Callback<T> {
    fun onSuccess(t: T)
    fun onError(e: Throwable) {}
}
