package result

/**
 * The answer of a page opened for a result: its result code and the intent it sent back.
 */
fun interface IntentCallback<C, I> {
    fun onResult(code: C, data: I)
}
