// stubs: rxhttp's Parser interface (RxHttp 3.x is not served here): turns an OkHttp response into the value a request emits.
package rxhttp.wrapper.parse

import okhttp3.Response

fun interface Parser<T> {
    fun onParse(response: Response): T
}
