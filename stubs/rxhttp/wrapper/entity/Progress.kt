// stubs: rxhttp's download Progress (RxHttp 3.x is not served here): percent done plus bytes so far and in total.
package rxhttp.wrapper.entity

class Progress(val currentSize: Long, val totalSize: Long) {
    val progress: Int get() = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0
}
