// stubs: the gateway stand-in: a small HTTP server on localhost (JDK HttpServer) answering the app's gateway paths
// (open/common/..., open/widget/...) in the {code, msg, data} envelope, from state it keeps in memory (devices,
// tourist/phone users with tokens, SMS codes, saved widgets, orders...) and a catalogue it ships (catalogue.json).
// It also serves the H5 pages under h5/ and the carrier's ring subscribe and unsubscribe pages (ring/subscribe, ring/unsubscribe). Orders stay unpaid unless a test calls markPaid; one-click login and trial checks answer from state only.
// Start: GatewayStandIn.start() returns the base URL and sets the system property gateway.url to it (the app's
// network.NetworkConfig.baseUrl then answers it); main() runs it on its own.
package gateway

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object GatewayStandIn {

    class User(val id: Long, var token: String, var deviceId: String?) {
        var mobile: String? = null
        var nickName = "游客$id"
        var memberFlag = false
        var lifelongFlag = false
        var trialAllowed = false
        var startDate: String? = null
        /** The carrier's video-ring sign state: unsigned, signed (a ring order paid), terminated (unsubscribed on its page). */
        var ringSign = "unsigned"
        val createDate = java.time.LocalDate.now().toString()
        val themes = LinkedHashSet<String>()
        val widgets = ArrayList<JsonObject>()
        val adRecords = ArrayList<JsonObject>()
    }

    class Order(val orderNo: String, val user: User?, val goodsId: String?, val amount: String?) {
        @Volatile var paid = false
    }

    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var catalogue: JsonObject
    private val devices = ConcurrentHashMap.newKeySet<String>()
    private val users = ConcurrentHashMap<String, User>()          // by token
    private var nextUserId = 1000L

    /** The last SMS code sent to each mobile (a test reads it to log in). */
    @JvmField val smsCodes = ConcurrentHashMap<String, String>()
    @JvmField val orders = ConcurrentHashMap<String, Order>()
    /** The rewarded-video slot of the ad config: off unless a test turns it on (status 1, count = free views a day). */
    @JvmField var rewardedVideoAd = JsonObject().apply { addProperty("status", 0); addProperty("count", 0) }
    /** Users on the screen-record whitelist (user/screenwhite/open). */
    @JvmField val screenWhitelist = ConcurrentHashMap.newKeySet<Long>()
    /** The ad placements the operator configured (advertise/config): empty, no ad is switched on; a test may fill it. */
    @JvmField @Volatile var adConfig = JsonObject()
    private val sceneOverrides = ConcurrentHashMap<String, JsonArray>()
    /** Paths that answer with a server error (code 500): empty unless a test puts one in. */
    @JvmField val failing = ConcurrentHashMap.newKeySet<String>()

    /** The operator sets a scene's materials (JSON array); null gives the catalogue's back. */
    @JvmStatic fun setScene(sceneId: String, items: String?) {
        if (items == null) sceneOverrides.remove(sceneId) else sceneOverrides[sceneId] = JsonParser.parseString(items).asJsonArray
    }

    /** Starts the server on [port] (0: any free port), sets gateway.url and returns the base URL; once started, it
     *  sets gateway.url back to itself (a test run in another Robolectric sandbox has its own stand-in). */
    @JvmStatic @JvmOverloads @Synchronized
    fun start(port: Int = Integer.getInteger("gateway.port", 0)): String {
        server?.let { return baseUrl(it).also { url -> System.setProperty("gateway.url", url) } }
        catalogue = loadCatalogue()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "gateway-stand-in").apply { isDaemon = true } }
        s.start()
        server = s
        return baseUrl(s).also { System.setProperty("gateway.url", it) }
    }

    /** Runs the stand-in on its own: prints the base URL and serves until the process ends (-Dgateway.port=...). */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }

    @JvmStatic @Synchronized
    fun stop() { server?.stop(0); server = null }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    /** A test's own call: marks the order paid and makes its buyer a member. */
    @JvmStatic
    fun markPaid(orderNo: String): Boolean {
        val order = orders[orderNo] ?: return false
        order.paid = true
        order.user?.apply { memberFlag = true; startDate = java.time.LocalDate.now().toString() }
        if (catList("ringGoods").any { it.asJsonObject.get("id").asString == order.goodsId }) order.user?.ringSign = "signed"
        return true
    }

    /** The newest build of the app on offer (none until a test publishes one); its APK is served as files/app.apk. */
    private class AppBuild(val versionCode: Int, val apk: ByteArray, val notes: String)
    @Volatile private var latestApp: AppBuild? = null

    /** A test's own call: offers a newer build of the app. */
    @JvmStatic fun publishApp(versionCode: Int, apk: ByteArray, notes: String) { latestApp = AppBuild(versionCode, apk, notes) }

    /** The user a token stands for, for tests. */
    @JvmStatic fun user(token: String?): User? = token?.let { users[it] }

    private fun loadCatalogue(): JsonObject {
        val file = File(System.getProperty("gateway.catalogue", "stubs/gateway/catalogue.json"))
        val text = if (file.isFile) file.readText()
        else GatewayStandIn::class.java.getResourceAsStream("/gateway/catalogue.json")?.reader()?.readText()
            ?: error("gateway catalogue not found: $file")
        return JsonParser.parseString(text).asJsonObject
    }

    // ---- request handling ----

    private class Call(val ex: HttpExchange, val path: String, val params: JsonObject, val user: User?) {
        fun str(key: String): String? = params.get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        fun header(key: String): String? = ex.requestHeaders.getFirst(key)?.takeIf { it.isNotEmpty() }
    }

    private class Fail(val code: Int, message: String) : RuntimeException(message)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/').trimEnd('/')
        if (path == "h5" || path.startsWith("h5/")) return h5Page(ex)
        if (path.startsWith("files/")) return sendFile(ex, path)
        if (path == "ring/unsubscribe" && ex.requestMethod == "GET") return ringPage(ex, UNSUBSCRIBE_BUTTON)
        if (path == "ring/subscribe") return ringPage(ex, SUBSCRIBE_BUTTON)
        val params = JsonObject()
        ex.requestURI.rawQuery?.let { parseForm(it, params) }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        var array: JsonArray? = null
        if (body.isNotBlank()) {
            if (contentType.contains("json")) {
                val json = JsonParser.parseString(body)
                if (json.isJsonArray) array = json.asJsonArray else json.asJsonObject.entrySet().forEach { (k, v) -> params.add(k, v) }
            } else parseForm(body, params)
        }
        if (array != null) params.add("_items", array)
        val token = ex.requestHeaders.getFirst("token")
        val call = Call(ex, path, params, token?.let { users[it] })
        val answer = JsonObject()
        try {
            val data = if (path in failing) throw Fail(500, "服务器异常") else route(call)
            answer.addProperty("code", 200)
            answer.addProperty("msg", "success")
            answer.add("data", data)
        } catch (f: Fail) {
            answer.addProperty("code", f.code)
            answer.addProperty("msg", f.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        send(ex, bytes, "application/json; charset=utf-8")
    }

    /** Answers 200 with [bytes], of [type] when one is given. */
    private fun send(ex: HttpExchange, bytes: ByteArray, type: String?) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The H5 pages (agreements, tutorials, FAQ...): one page; its script shows the part named after '#'. */
    private fun h5Page(ex: HttpExchange) {
        val bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head>" +
                "<body><h3 id=\"page\"></h3><script>document.getElementById('page').textContent=location.hash.slice(2)</script>" +
                "</body></html>").toByteArray()
        send(ex, bytes, "text/html; charset=utf-8")
    }

    /** The carrier's unsubscribe page: its button posts to itself (the tel of its query unsubscribes) and tells the app. */
    private const val UNSUBSCRIBE_BUTTON = "<button onclick=\"fetch(location.href,{method:'POST'})" +
            ".then(r=>r.json()).then(a=>WebViewJavascriptBridge.callHandler('unsubscribeResultCallback'," +
            "JSON.stringify({code:a.code==200?1:0})))\">OK</button>"

    /** The carrier's subscribe page: its button asks the app for an order, and once the number is back it reports the
     *  subscription as submitted; the app then polls the order, which a test's markPaid pays. */
    private const val SUBSCRIBE_BUTTON = "<button onclick=\"WebViewJavascriptBridge.callHandler('getOrderNumber','')\">OK</button>" +
            "<script>WebViewJavascriptBridge.registerHandler('orderNumberCallBack',function(){" +
            "WebViewJavascriptBridge.callHandler('openResultCallback',JSON.stringify({code:0,isCanGoBack:true}))})</script>"

    private fun ringPage(ex: HttpExchange, body: String) {
        val bytes = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>".toByteArray()
        send(ex, bytes, "text/html; charset=utf-8")
    }

    /** Media of the catalogue (files/...): a small generated picture for .jpg/.png, a zip holding the entries
     *  themePacks names for it (pictures, folders ending in '/'), a font of the app's assets under its name, a few bytes for anything else. */
    private fun sendFile(ex: HttpExchange, path: String) {
        val pack = (catalogue.get("themePacks") as? JsonObject)?.getAsJsonArray(path.substringAfterLast('/'))
        val bytes = if (path.endsWith(".jpg") || path.endsWith(".png")) picture(path)
        else if (path.endsWith(".zip") && pack != null) java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip ->
                pack.forEach { e ->
                    zip.putNextEntry(java.util.zip.ZipEntry(e.asString))
                    if (!e.asString.endsWith("/")) zip.write(picture(e.asString))
                    zip.closeEntry()
                }
            }
        }.toByteArray()
        else if (path.endsWith(".ttf") && File("src/main/assets", path.substringAfterLast('/')).isFile) File("src/main/assets", path.substringAfterLast('/')).readBytes()
        else if (path == "files/app.apk") latestApp?.apk ?: path.toByteArray()
        else path.toByteArray()
        send(ex, bytes, null)
    }

    private fun picture(path: String): ByteArray {
        val img = java.awt.image.BufferedImage(8, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 16) img.setRGB(x, y, 0x3366CC)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, if (path.endsWith(".jpg")) "jpg" else "png", it) }.toByteArray()
    }

    /** A catalogue entry with "{base}" in its texts replaced by this server's address (absolute media links). */
    private fun withBase(e: JsonElement): JsonElement =
        JsonParser.parseString(gson.toJson(e).replace("{base}", server?.let { baseUrl(it) } ?: ""))

    private fun parseForm(text: String, into: JsonObject) = text.split('&').filter { it.isNotEmpty() }.forEach {
        val i = it.indexOf('=')
        val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
        into.addProperty(k, if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8"))
    }

    private fun ok(): JsonElement = JsonNull.INSTANCE
    private fun str(s: String?): JsonElement = if (s == null) JsonNull.INSTANCE else com.google.gson.JsonPrimitive(s)
    private fun cat(key: String): JsonElement = catalogue.get(key)?.deepCopy() ?: JsonNull.INSTANCE
    private fun catList(key: String): JsonArray = (catalogue.get(key) as? JsonArray)?.deepCopy() ?: JsonArray()
    private fun need(call: Call): User = call.user ?: throw Fail(401, "请先登录")

    private fun page(items: JsonArray, call: Call): JsonObject {
        val p = (call.str("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (call.str("limit")?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val from = (p - 1) * limit
        val list = JsonArray()
        for (i in from until minOf(items.size(), from + limit)) list.add(items[i])
        return JsonObject().apply {
            add("list", list)
            addProperty("hasprepage", p > 1)
            addProperty("hasnextpage", from + limit < items.size())
            addProperty("total", items.size())
            addProperty("nothing", items.size() == 0)
        }
    }

    /** The swipe preview around materialId: state 1 the page from it, 2 the page before it, 3 the page after it. */
    private fun preview(items: JsonArray, call: Call): JsonObject {
        val limit = (call.str("limit")?.toIntOrNull() ?: 30).coerceAtLeast(1)
        val at = items.indexOfFirst { (it as JsonObject).get("materialId")?.asString == call.str("materialId") }.coerceAtLeast(0)
        val from = when (call.str("state")) { "2" -> maxOf(0, at - limit); "3" -> at + 1; else -> at }
        val to = minOf(items.size(), if (call.str("state") == "2") at else from + limit)
        val list = JsonArray()
        for (i in from until to) list.add(items[i])
        return JsonObject().apply {
            add("list", list)
            addProperty("hasprepage", from > 0)
            addProperty("hasnextpage", to < items.size())
            addProperty("total", items.size())
            addProperty("nothing", list.size() == 0)
        }
    }

    private fun filter(items: JsonArray, field: String, value: String?): JsonArray =
        if (value.isNullOrEmpty()) items
        else JsonArray().apply { items.forEach { if ((it as? JsonObject)?.get(field)?.asString == value) add(it) } }

    private fun byId(items: JsonArray, id: String?): JsonElement =
        items.firstOrNull { (it as? JsonObject)?.get("id")?.asString == id } ?: throw Fail(404, "not found")

    private fun newUser(deviceId: String?): User = synchronized(this) {
        val u = User(++nextUserId, UUID.randomUUID().toString().replace("-", ""), deviceId)
        users[u.token] = u
        u
    }

    private fun tokenOf(u: User) = JsonObject().apply {
        addProperty("token", u.token)
        addProperty("expire", java.time.LocalDate.now().plusDays(30).toString())
    }

    private fun phoneLogin(call: Call, bindTourist: Boolean): JsonElement {
        val mobile = call.str("mobile") ?: throw Fail(400, "手机号不能为空")
        val code = smsCodes[mobile]
        if (code == null || code != call.str("smsCode")) throw Fail(1003, "验证码错误")
        smsCodes.remove(mobile)
        val existing = users.values.firstOrNull { it.mobile == mobile }
        val u = existing ?: (if (bindTourist) call.user else null) ?: newUser(call.header("deviceId"))
        u.mobile = mobile
        u.nickName = mobile
        return tokenOf(u)
    }

    private fun userInfo(u: User) = JsonObject().apply {
        addProperty("id", u.id)
        addProperty("tenantCode", "local")
        addProperty("productId", "local")
        addProperty("applicationId", "local")
        addProperty("userName", u.mobile ?: "tourist${u.id}")
        addProperty("nickName", u.nickName)
        addProperty("mobile", u.mobile)
        addProperty("avatar", "")
        addProperty("memberFlag", u.memberFlag)
        addProperty("lifelongFlag", u.lifelongFlag)
        addProperty("channel", "official")
        addProperty("createDate", u.createDate)
        addProperty("startDate", u.startDate)
        // the widget app's reading of the same user: "0" = not expired, with the end of the paid month
        addProperty("isExpire", if (u.memberFlag) "0" else "1")
        addProperty("expireDate", u.startDate?.let { "${java.time.LocalDate.parse(it).plusMonths(1)} 00:00:00" } ?: "")
    }

    private fun subscribeState(u: User?) = JsonObject().apply {
        addProperty("userRingStatus", false)
        addProperty("subscribeStatus", if (u?.memberFlag == true) 1 else 0)
        addProperty("isSubscribe", u?.memberFlag == true)
        addProperty("goodsType", 0)
        // the carrier's unsubscribe page (served above), encoded as the app's cusrep.dataDecode reads it
        addProperty("ringUnsubscribeUrl", java.util.Base64.getUrlEncoder().encodeToString("${server?.let { baseUrl(it) }}ring/unsubscribe".toByteArray()))
    }

    private fun createOrder(call: Call): JsonElement {
        val no = "LO" + System.currentTimeMillis() + (orders.size + 1)
        orders[no] = Order(no, call.user, call.str("goodsId"), call.str("saleAmount"))
        // a zero-amount Alipay order is an agreement to sign: payDetail is the signing page (here, on the stand-in)
        val sign = call.path == "open/common/order/aliPayOrder" && call.str("saleAmount")?.toBigDecimalOrNull()?.signum() == 0
        return JsonObject().apply {
            addProperty("orderId", no)
            addProperty("orderNo", no)
            addProperty("payDetail", if (sign) "${server?.let { baseUrl(it) }}alipay/sign?orderNo=$no" else "")
            addProperty("appId", "")
            addProperty("partnerId", "")
            addProperty("prepayId", "")
            addProperty("packageVal", "")
            addProperty("nonceStr", "")
            addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
            addProperty("sign", "")
        }
    }

    private fun route(call: Call): JsonElement {
        val p = call.path
        return when {
            // -- start chain: device, install, tourist login, user, config, ads, trial --
            p == "open/common/user/device" -> str(UUID.randomUUID().toString().also { devices.add(it) })
            p == "open/common/action/report/active" -> JsonObject().apply { addProperty("channel", call.header("channel") ?: "official") }
            p == "open/common/user/deviceLogin" -> {
                val device = call.header("deviceId")
                tokenOf(device?.let { d -> users.values.firstOrNull { it.deviceId == d && it.mobile == null } } ?: newUser(device))
            }
            p == "open/common/user/getUserInfo" -> userInfo(need(call))
            p == "open/common/config/list" -> cat("config")
            p == "open/common/advertise/config" -> adConfig.deepCopy()
            p == "open/common/risk/trial/auth" -> if (need(call).trialAllowed) ok() else throw Fail(1001, "暂无试用资格")
            p == "open/common/scene/material/list" -> (sceneOverrides[call.str("sceneId")] ?: catalogue.getAsJsonObject("scenes").get(call.str("sceneId")) ?: JsonArray()).deepCopy()
            p == "open/common/file/format" -> catList("fileFormat")
            p == "open/common/user/activeLog" || p == "open/common/action/report/ecpm" -> ok()
            // -- sign-in --
            p == "open/common/user/message" -> {
                val mobile = call.str("mobile") ?: throw Fail(400, "手机号不能为空")
                smsCodes[mobile] = (100000 + java.util.Random().nextInt(900000)).toString()
                ok()
            }
            p == "open/common/user/smsLogin" || p == "open/common/user/ringLogin" -> phoneLogin(call, false)
            p == "open/common/user/boundLogin" -> phoneLogin(call, true)
            p.startsWith("open/common/user/oneClick") -> throw Fail(1002, "一键登录不可用")
            p == "open/common/user/close" -> { users.remove(need(call).token); ok() }
            p == "open/common/app/upgrade/check" -> JsonObject().apply {
                val latest = latestApp?.takeIf { it.versionCode > (call.str("version")?.toIntOrNull() ?: 0) }
                addProperty("isNewVersion", latest == null)
                addProperty("lastVersion", latest?.versionCode?.toString() ?: call.str("version") ?: "")
                addProperty("forceFlag", 0)
                addProperty("downloadAddress", latest?.let { "${server?.let { s -> baseUrl(s) }}files/app.apk" } ?: "")
                addProperty("updateContent", latest?.notes ?: "")
            }
            // -- VIP: goods, rules, orders (unpaid until markPaid), subscription --
            p == "open/common/member/goodsList" -> catList("goods")
            // the carrier's subscribe page, encoded as the app's cusrep.dataDecode reads it
            p == "open/common/member/goodsListTone/2.0" -> catList("ringGoods").onEach {
                it.asJsonObject.addProperty("subscribeUrl", java.util.Base64.getUrlEncoder().encodeToString(
                    "${server?.let { s -> baseUrl(s) }}ring/subscribe".toByteArray()))
            }
            p == "open/common/member/goodsDetail" -> byId(catList("goods"), call.str("id"))
            p == "open/common/member/getCompliance" -> cat("subscribeRule")
            p == "open/common/member/formatCompliance" -> cat("rulePopWindow")
            p == "open/common/order/aliPayOrder" || p == "open/common/order/wechatPayOrder" ||
                p == "open/common/order/ringPayOrder" -> createOrder(call)
            // the free trial: only a user the gateway holds trial-eligible (a test sets it), with the goodsId signed
            p == "open/common/order/zeroOrder" -> {
                val u = need(call)
                if (!u.trialAllowed) throw Fail(1001, "暂无试用资格")
                val signed = JsonObject().apply { addProperty("goodsId", call.str("goodsId")?.toLongOrNull()) }.toString()
                if (call.str("sign") != java.util.Base64.getUrlEncoder().encodeToString(signed.toByteArray())) throw Fail(400, "签名错误")
                val no = createOrder(call).asJsonObject.get("orderNo").asString
                markPaid(no)
                u.trialAllowed = false
                str(no)
            }
            p.startsWith("open/common/order/get/status/") -> {
                val order = orders[p.substringAfterLast('/')] ?: throw Fail(404, "订单不存在")
                JsonObject().apply {
                    addProperty("payStatus", if (order.paid) "paid" else "unpaid")
                    addProperty("agreementStatus", if (order.paid) "signed" else "unsigned")
                }
            }
            p == "open/common/order/user/subscribe/status/2.0" || p == "open/common/order/show/subscribe" -> subscribeState(call.user)
            p == "open/common/order/ring/sign/status" -> JsonObject().apply { addProperty("signStatus", need(call).ringSign) }
            // the unsubscribe page's post: the carrier ends the ring of the user its tel names, and with it the membership
            p == "ring/unsubscribe" -> {
                val u = users.values.firstOrNull { it.mobile != null && it.mobile == call.str("tel") } ?: throw Fail(404, "用户不存在")
                if (u.ringSign != "signed") throw Fail(1004, "未订阅")
                u.ringSign = "terminated"
                u.memberFlag = false
                ok()
            }
            p == "open/common/auth/get/ringReport" -> JsonObject()
            p == "open/common/alarm/event/record" || p == "open/common/auth/function/log" || p == "open/common/exchange/function" ||
                p == "open/common/order/read/package/complete" || p == "open/common/order/user/operator/record" -> ok()
            p == "open/common/introduction/text/list" || p == "open/common/introduction/picture/list" ||
                p == "open/common/scene/category/material/list" -> JsonArray()
            // -- service center: a scene's categories (tabs, topics) and each category's materials --
            p == "open/common/scene/category/list" -> ((catalogue.get("sceneCategories") as? JsonObject)?.get(call.str("sceneId")) ?: JsonArray()).deepCopy()
            p == "open/common/scene/category/material/page" -> page(filter(catList("sceneMaterials"), "categoryId", call.str("categoryId")), call)
            p == "open/common/scene/category/preview" -> preview(filter(catList("sceneMaterials"), "categoryId", call.str("categoryId")), call)
            p == "open/common/store/preview" || p.startsWith("open/face/material/") -> page(JsonArray(), call)
            // the whitelist takes phone accounts only (the app asks a tourist to log in by phone first)
            p == "open/common/user/screenwhite/open" -> JsonObject().apply {
                val u = need(call)
                if (u.mobile != null) screenWhitelist.add(u.id)
                addProperty("screenwhite", if (u.id in screenWhitelist) 1 else 0)
            }
            // -- widgets --
            p == "open/widget/porcelain/region/list" -> cat("widgetHeader")
            p == "open/widget/component/category" -> catList("widgetCategories")
            p == "open/widget/component/list" -> page(filter(catList("widgets"), "categoryId", call.str("categoryId")), call)
            p.startsWith("open/widget/component/getDetail/") -> withBase(byId(catList("widgetDetails"), p.substringAfterLast('/')))
            p == "open/widget/category/reddot" -> ok()
            p == "open/widget/component/save" || p == "open/widget/component/update" -> {
                val u = need(call)
                u.widgets.removeAll { it.get("componentId")?.asString == call.str("componentId") && it.get("saveTime")?.asString == call.str("saveTime") }
                u.widgets.add(JsonObject().apply {
                    addProperty("componentId", call.str("componentId"))
                    addProperty("saveTime", call.str("saveTime"))
                    addProperty("saveComponent", call.str("saveComponent"))
                })
                str(call.str("saveTime"))
            }
            p == "open/widget/component/user" -> need(call).widgets.firstOrNull {
                it.get("componentId")?.asString == call.str("componentId") && it.get("saveTime")?.asString == call.str("saveTime")
            }?.deepCopy() ?: throw Fail(404, "not found")
            p == "open/widget/component/delete" -> {
                need(call).widgets.removeAll { it.get("componentId")?.asString == call.str("componentId") && it.get("saveTime")?.asString == call.str("saveTime") }
                ok()
            }
            p == "open/widget/component/userClear" -> { need(call).widgets.clear(); ok() }
            // -- weather, cities, hot search --
            p == "open/widget/weather/now" -> cat("weather")
            p == "open/widget/hotcity/list" -> catList("cities")
            p == "open/widget/weather/cityLookup" -> JsonArray().apply {
                val q = call.str("location").orEmpty()
                catList("cities").forEach { c -> if (q.isEmpty() || c.asJsonObject.get("cityName").asString.contains(q)) add(c) }
            }
            p == "open/widget/search/hot" -> catList("hotSearch")
            p == "open/widget/life/weiboInfo" -> cat("hotNews")
            // found themes are read as theme details, whose illustration is the list the app unpacks, not the list's string
            p == "open/widget/search/global" -> {
                val q = call.str("name").orEmpty()
                val hit = { a: JsonArray -> JsonArray().apply { a.forEach { if (it.asJsonObject.get("name")?.asString?.contains(q) == true) add(it) } } }
                JsonObject().apply { add("searchComponentsInfo", hit(catList("widgets"))); add("searchThemesInfo", hit(catList("themes")).onEach { it.asJsonObject.remove("illustration") }); add("componentsInfo", JsonArray()); add("themeInfo", JsonArray()) }
            }
            // -- themes and icon packs --
            p == "open/widget/theme/category" -> catList("themeCategories")
            p == "open/widget/theme/list" -> page(filter(catList("themes"), "categoryId", call.str("categoryId")), call)
            p.startsWith("open/widget/theme/get/") -> withBase(byId(catList("themeDetails"), p.substringAfterLast('/')))
            p == "open/widget/theme/getAuthor" -> JsonObject().apply { add("themesInfo", filter(catList("themes"), "authorId", call.str("id"))) }
            p == "open/widget/theme/applyTheme" -> { need(call).themes.add(call.str("themeId") ?: throw Fail(400, "themeId")); ok() }
            p == "open/widget/theme/user" -> {
                val mine = need(call).themes
                page(JsonArray().apply { catList("themes").forEach { if (it.asJsonObject.get("id").asString in mine) add(it.asJsonObject.apply { add("themeId", get("id")) }) } }, call)
            }
            p == "open/widget/theme/allDel" -> { need(call).themes.clear(); ok() }
            p == "open/widget/theme/delete" -> { val u = need(call); call.params.getAsJsonArray("_items")?.forEach { u.themes.remove(it.asString) }; ok() }
            // -- wallpapers, charging animations, skins --
            p.startsWith("open/widget/wallpaper/category/") -> (catalogue.getAsJsonObject("wallpaperCategories").get(p.substringAfterLast('/')) ?: JsonArray()).deepCopy()
            p == "open/widget/wallpaper/list" -> page(
                call.str("module")?.let { filter(catList("wallpapers"), "module", it) } ?: filter(catList("wallpapers"), "categoryId", call.str("id")), call)
            // -- ads: the rewarded-video config (off unless a test turns it on); reward-ad records kept per user --
            p == "open/widget/advpopconfig/list" -> JsonObject().apply { add("rewardedVideoADCount", rewardedVideoAd.deepCopy()) }
            p == "open/widget/advincentiverecord/call" -> {
                val u = need(call)
                val time = System.currentTimeMillis().toString()
                u.adRecords.add(JsonObject().apply { addProperty("updateTime", time) })
                str(time)
            }
            p == "open/widget/advincentiverecord/list" -> JsonArray().apply { need(call).adRecords.forEach { add(it.deepCopy()) } }
            else -> throw Fail(404, "no such path: /$p")
        }
    }
}
