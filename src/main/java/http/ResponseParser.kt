package http

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import exception.ResponseException
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The gateway envelope {code, msg, data}: code 200 yields data as [type], any other code a [ResponseException].
 * A missing data yields msg for String, an empty object or list for JsonObject and List, else an error.
 */
class ResponseParser<T : Any>(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val text = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw ResponseException(response.code, "HTTP ${response.code}")
        val envelope = JsonParser.parseString(text).asJsonObject
        val code = envelope.get("code")?.asInt ?: -1
        val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString
        if (code != SUCCESS) throw ResponseException(code, msg)
        val data = envelope.get("data") ?: JsonNull.INSTANCE
        val raw = (type as? ParameterizedType)?.rawType ?: type
        return when {
            raw == String::class.java -> (if (data.isJsonNull) msg.orEmpty()
                else if (data.isJsonPrimitive) data.asString else data.toString()) as T
            data.isJsonNull && raw == JsonObject::class.java -> JsonObject() as T
            data.isJsonNull && raw is Class<*> && List::class.java.isAssignableFrom(raw) -> ArrayList<Any>() as T
            data.isJsonNull -> throw ResponseException(code, "data is null")
            else -> gson.fromJson(data, type)
        }
    }

    companion object {
        const val SUCCESS = 200
        private val gson = Gson()
    }
}
