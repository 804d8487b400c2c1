/*
 * A functional interface that takes one value of type T, so a lambda can implement it.
 */
package app.callback

fun interface Callback<T> {
    fun accept(t: T)
}
