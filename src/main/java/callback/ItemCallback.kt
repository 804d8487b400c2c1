package callback

/**
 * A list row's callback; getCallback gives the object that handles the row's events.
 */
interface ItemCallback<T> {
    fun getCallback(): T
}
