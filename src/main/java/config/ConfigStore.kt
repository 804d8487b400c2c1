package config

import com.dylanc.mmkv.MMKVOwner
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV

/**
 * The app's identity and session values (project, product, application, country, channel, token,
 * device id), kept in MMKV. Callers read them as properties or as calls; both forms are here.
 */
object ConfigStore : MMKVOwner("CS_ConfigStore") {
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    private fun read(key: String): String = kv.decodeString(key, "") ?: ""
    private fun write(key: String, value: String?) {
        kv.encode(key, value ?: "")
    }

    @JvmStatic val tenantCode: String get() = read("tenantCode")
    @JvmStatic fun tenantCode(): String = tenantCode
    @JvmStatic fun setTenantCode(value: String?) = write("tenantCode", value)

    @JvmStatic val productId: String get() = read("productId")
    @JvmStatic fun productId(): String = productId
    @JvmStatic fun setProductId(value: String?) = write("productId", value)

    @JvmStatic val applicationId: String get() = read("applicationId")
    @JvmStatic fun applicationId(): String = applicationId
    @JvmStatic fun setApplicationId(value: String?) = write("applicationId", value)

    @JvmStatic val country: String get() = read("country")
    @JvmStatic fun country(): String = country
    @JvmStatic fun setCountry(value: String?) = write("country", value)

    @JvmStatic
    var channel: String
        get() = read("channel")
        @JvmName("putChannel") set(value) = write("channel", value)
    @JvmStatic fun setChannel(value: String?) = write("channel", value)

    @JvmStatic
    var token: String
        get() = read("token")
        @JvmName("putToken") set(value) = write("token", value)
    @JvmStatic fun setToken(value: String?) = write("token", value)

    @JvmStatic
    @get:JvmName("deviceId")
    val deviceId: String get() = read("deviceId")
    @JvmStatic fun getDeviceId(): String = deviceId
    @JvmStatic fun setDeviceId(value: String?) = write("deviceId", value)

    /** The same device id, under the name the launch code uses. */
    @JvmStatic
    var deviceUuid: String
        get() = deviceId
        set(value) = setDeviceId(value)

    /** The system's HTTP user agent. */
    @JvmStatic val userAgent: String get() = System.getProperty("http.agent").orEmpty()

    /** Blank until the app has been configured with its project (AppConfig.configure). */
    @JvmStatic fun getConfigValue(): String = tenantCode

    /** Prefix of the login request signature. */
    @JvmStatic fun signPrefix(): String = applicationId

    /** Extra data handed to the ad SDK with a rewarded ad: the app's identity. */
    @JvmStatic
    fun getMediaExtra(): String = JsonObject().apply {
        addProperty("tenantCode", tenantCode)
        addProperty("productId", productId)
        addProperty("applicationId", applicationId)
        addProperty("channel", channel)
    }.toString()

    @JvmStatic fun getRewardExtra(): String = getMediaExtra()
}
