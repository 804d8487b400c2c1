package callback

/** Answer of an ad-table query: the rows, or a failure. */
interface DataCallback {
    fun onSuccess(dataList: List<*>)

    fun onFailure()
}
