package callback

/**
 * A callback handed to list rows; getCallback gives the typed callback behind it.
 */
interface ItemCallback<T> {
    fun getCallback(): T
}
