// stubs: small working replacement for rxhttp.wrapper.param.RxHttp, the class rxhttp-compiler generates from the app's
// @Parser/@DefaultDomain (RxHttp 3.x is not served here). Builds a request over OkHttp against the gateway base address
// (network.NetworkConfig.baseUrl, the @DefaultDomain) and answers as RxJava3 Observables: the request runs on the IO
// thread; results come back on the subscribing thread's Looper when it has one (the callers update views in them),
// else on the IO thread.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import network.NetworkConfig
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

class RxHttp private constructor(private val method: String, private val path: String, private val body: Body) {

    enum class Body { NONE, FORM, JSON, JSON_ARRAY }

    private val params = LinkedHashMap<String, Any?>()
    private val queries = ArrayList<Pair<String, Any?>>()
    private val headers = ArrayList<Pair<String, String>>()
    private val items = JsonArray()
    private var assemblyEnabled = true
    private var assembled = false

    /** The full address: a path is joined to the gateway base address, a full URL stays as it is. */
    val url: String
        get() = if (path.startsWith("http://") || path.startsWith("https://")) path
        else NetworkConfig.baseUrl.trimEnd('/') + "/" + path.trimStart('/')

    fun add(key: String, value: Any?): RxHttp = apply {
        if (body == Body.NONE) queries.add(key to value) else params[key] = value
    }

    fun addQuery(key: String, value: Any?): RxHttp = apply { queries.add(key to value) }

    fun addHeader(key: String, value: String?): RxHttp = apply { if (value != null) headers.add(key to value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { map.forEach { (k, v) -> add(k, v) } }

    /** A JSON object's members become parameters; a JSON array's elements become the array body. */
    fun addAll(json: String): RxHttp = apply {
        val element = JsonParser.parseString(json)
        if (element.isJsonArray) items.addAll(element.asJsonArray)
        else element.asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
    }

    fun addAll(list: List<*>): RxHttp = apply { list.forEach { items.add(gson.toJsonTree(it)) } }

    fun setAssemblyEnabled(enabled: Boolean): RxHttp = apply { assemblyEnabled = enabled }

    fun buildRequest(): Request {
        if (assemblyEnabled && !assembled) { assembled = true; RxHttpPlugins.onParamAssembly?.accept(this) }
        val httpUrl = url.toHttpUrl().newBuilder()
        queries.forEach { (k, v) -> if (v != null) httpUrl.addQueryParameter(k, text(v)) }
        val requestBody = when (body) {
            Body.NONE -> null
            Body.FORM -> FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, text(v)) } }.build()
            Body.JSON -> gson.toJson(params.filterValues { it != null }).toRequestBody(JSON)
            Body.JSON_ARRAY -> gson.toJson(items).toRequestBody(JSON)
        }
        val builder = Request.Builder().url(httpUrl.build()).method(method, requestBody)
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return builder.build()
    }

    fun execute(): Response = RxHttpPlugins.okHttpClient.newCall(buildRequest()).execute()

    fun <T : Any> toObservable(parser: Parser<T>): Observable<T> =
        onCaller(Observable.fromCallable { execute().use { parser.onParse(it) } })

    fun <T : Any> toObservableResponse(type: Type): Observable<T> = toObservable(ResponseParser(type))

    fun <T : Any> toObservableResponseList(type: Class<T>): Observable<List<T>> =
        toObservableResponse(TypeToken.getParameterized(List::class.java, type).type)

    fun toObservableString(): Observable<String> = toObservable { it.body?.string() ?: "" }

    /** Streams the body into the file at destPath and emits that path. */
    fun toDownloadObservable(destPath: String): ObservableCall = ObservableCall(this, destPath, null, false)

    private fun text(value: Any): String = if (value is JsonElement && value.isJsonPrimitive) value.asString else value.toString()

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** Runs [work] on the IO thread and delivers on the subscriber's Looper, if it has one. */
        internal fun <T : Any> onCaller(work: Observable<T>): Observable<T> = Observable.defer {
            val looper = try { android.os.Looper.myLooper() } catch (e: Throwable) { null }
            val upstream = work.subscribeOn(Schedulers.io())
            if (looper != null) upstream.observeOn(AndroidSchedulers.from(looper)) else upstream
        }

        private fun format(url: String, args: Array<out Any?>) = if (args.isEmpty()) url else String.format(url, *args)

        @JvmStatic fun get(url: String, vararg args: Any?) = RxHttp("GET", format(url, args), Body.NONE)
        @JvmStatic fun deleteForm(url: String, vararg args: Any?) = RxHttp("DELETE", format(url, args), Body.FORM)
        @JvmStatic fun postForm(url: String, vararg args: Any?) = RxHttp("POST", format(url, args), Body.FORM)
        @JvmStatic fun postJson(url: String, vararg args: Any?) = RxHttp("POST", format(url, args), Body.JSON)
        @JvmStatic fun postJsonArray(url: String, vararg args: Any?) = RxHttp("POST", format(url, args), Body.JSON_ARRAY)
    }
}

/** rxhttp-compiler's generated Kotlin form: toObservableResponse<T>() with the reified type. */
inline fun <reified T : Any> RxHttp.toObservableResponse(): Observable<T> =
    toObservableResponse(rxhttp.wrapper.utils.javaTypeOf<T>())

/** A download: emits the saved file's path; onProgress/onMainProgress get the progress on the IO or the main thread. */
class ObservableCall internal constructor(
    private val rxHttp: RxHttp,
    private val destPath: String,
    private val progress: ((Progress) -> Unit)?,
    private val onMain: Boolean
) : Observable<String>() {

    fun onProgress(callback: (Progress) -> Unit) = ObservableCall(rxHttp, destPath, callback, false)

    fun onMainProgress(callback: (Progress) -> Unit) = ObservableCall(rxHttp, destPath, callback, true)

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in String>) {
        RxHttp.onCaller(fromCallable { download() }).subscribe(observer)
    }

    private fun report(p: Progress) {
        val callback = progress ?: return
        if (onMain) AndroidSchedulers.mainThread().scheduleDirect { callback(p) }
        else callback(p)
    }

    private fun download(): String = rxHttp.execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var done = 0L
        var lastPercent = -1
        body.byteStream().use { input ->
            file.outputStream().use { out ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    done += n
                    val p = Progress(done, total)
                    if (p.progress != lastPercent) { lastPercent = p.progress; report(p) }
                }
            }
        }
        report(Progress(done, if (total > 0) total else done))
        destPath
    }
}
