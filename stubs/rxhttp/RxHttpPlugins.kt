// stubs: small replacement for rxhttp's RxHttpPlugins (RxHttp 3.x is not served here): the OkHttp client every request
// uses and the hook that adds common parameters/headers to each request before it is sent.
package rxhttp

import io.reactivex.rxjava3.functions.Consumer
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {
    @JvmStatic var okHttpClient: OkHttpClient = OkHttpClient()
        private set
    internal var onParamAssembly: Consumer<RxHttp>? = null

    @JvmStatic
    fun init(client: OkHttpClient?): RxHttpPlugins {
        if (client != null) okHttpClient = client
        return this
    }

    fun setOnParamAssembly(assembly: Consumer<RxHttp>?): RxHttpPlugins {
        onParamAssembly = assembly
        return this
    }
}
