/*
 * A callback with two methods: one takes a result of type T, the other takes a Throwable.
 */
package app.callback

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
