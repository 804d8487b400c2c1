package http

import com.google.gson.reflect.TypeToken
import config.ConfigStore
import download.DownloadProgress
import io.reactivex.rxjava3.core.Observable
import me.charity.core.base.mvp.BasePagingBean
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The app's gateway client: each call starts a request on rxhttp's RxHttp against NetworkConfig.baseUrl. Every
 * request carries the common parameters (token, device, channel...) as headers; typed results unwrap the gateway
 * envelope through ResponseParser.
 */
object HttpClient {

    init {
        RxHttpPlugins.init(null).setOnParamAssembly { p ->
            p.addHeader("token", ConfigStore.token)
                .addHeader("deviceId", ConfigStore.deviceId)
                .addHeader("channel", ConfigStore.channel)
                .addHeader("tenantCode", ConfigStore.tenantCode)
                .addHeader("productId", ConfigStore.productId)
                .addHeader("applicationId", ConfigStore.applicationId)
                .addHeader("country", ConfigStore.country)
                .addHeader("os", "android")
        }
    }

    @JvmStatic fun get(url: String) = HttpRequest(RxHttp.get(url))
    @JvmStatic fun request(url: String) = get(url)
    @JvmStatic fun create(url: String?) = get(url.orEmpty())
    @JvmStatic fun delete(url: String) = HttpRequest(RxHttp.deleteForm(url))
    @JvmStatic fun post(url: String) = HttpRequest(RxHttp.postForm(url))
    @JvmStatic fun postForm(url: String) = HttpRequest(RxHttp.postForm(url))
    @JvmStatic fun postJson(url: String) = HttpRequest(RxHttp.postJson(url))
    @JvmStatic fun postJsonArray(url: String) = HttpRequest(RxHttp.postJsonArray(url))
}

/**
 * One gateway request being built; the as.../exec.../toObservable... calls send it.
 */
class HttpRequest(val rxHttp: RxHttp) {

    fun add(key: String, value: Any?) = apply { rxHttp.add(key, value) }
    fun addQuery(key: String, value: Any?) = apply { rxHttp.addQuery(key, value) }
    fun addField(key: String, value: Any?) = add(key, value)
    fun addParam(key: String, value: Any?) = add(key, value)
    fun param(key: String, value: Any?) = add(key, value)
    fun addHeader(key: String, value: String?) = apply { rxHttp.addHeader(key, value) }
    fun addAll(json: String) = apply { rxHttp.addAll(json) }
    fun addAll(list: List<*>) = apply { rxHttp.addAll(list) }

    /** false sends the request without the common parameters. */
    fun setOption(assembly: Boolean) = apply { rxHttp.setAssemblyEnabled(assembly) }

    fun <T : Any> toObservableResponse(type: Type): Observable<T> = rxHttp.toObservableResponse(type)
    fun <T : Any> toObservableResponseList(type: Class<T>): Observable<List<T>> = rxHttp.toObservableResponseList(type)
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = toObservableResponse(type)
    fun <T : Any> asClass(type: Class<T>): Observable<T> = toObservableResponse(type)
    fun <T : Any> asObject(type: Class<T>): Observable<T> = toObservableResponse(type)
    fun <T : Any> asResponse(type: Class<T>): Observable<T> = toObservableResponse(type)
    fun asString(): Observable<String> = toObservableResponse(String::class.java)
    fun asVoid(): Observable<String> = asString()
    fun <T : Any> asList(type: Class<T>): Observable<List<T>> = toObservableResponseList(type)
    fun <T : Any> execList(type: Class<T>): Observable<List<T>> = toObservableResponseList(type)

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T : Any> exec(): Observable<T> = toObservableResponse(typeOf<T>().javaType)

    fun <T> asPageList(type: Class<T>): Observable<BasePagingBean<T>> =
        toObservableResponse(TypeToken.getParameterized(BasePagingBean::class.java, type).type)
    fun <T> asPage(type: Class<T>) = asPageList(type)
    fun <T> asPagingList(type: Class<T>) = asPageList(type)
    fun <T> asPagingBean(type: Class<T>) = asPageList(type)
    fun <T> asPageResponse(type: Class<T>) = asPageList(type)

    /** Saves the body to path and emits the path. */
    fun download(path: String): ObservableCall = rxHttp.toDownloadObservable(path)
    fun toDownloadObservable(path: String): ObservableCall = download(path)
    fun savePath(path: String) = DownloadCall(download(path))
}

class DownloadCall(private val call: ObservableCall) {
    fun onProgress(callback: (DownloadProgress) -> Unit): Observable<String> =
        call.onMainProgress { callback(DownloadProgress(it.progress, it.totalSize)) }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any> HttpRequest.toObservableResponse(): Observable<T> = toObservableResponse(typeOf<T>().javaType)
