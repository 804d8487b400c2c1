package app.wallpaper

import app.theme.ThemeJobs
import com.google.gson.JsonObject
import gateway.GatewayStandIn
import http.HttpClient
import org.junit.Assert.assertTrue

/** The wallpaper jobs' common step: a signed-in tourist who becomes a member by buying VIP at the gateway stand-in
 *  (the order is made unpaid; only this test's markPaid pays it). */
object WallpaperJobs {

    fun member(device: String): GatewayStandIn.User {
        val user = ThemeJobs.tourist(device)
        val order = ThemeJobs.offMain {
            HttpClient.postJson("open/common/order/wechatPayOrder").add("goodsId", "13").add("saleAmount", "19.9")
                .toObservableResponse<JsonObject>(JsonObject::class.java).blockingFirst().get("orderNo").asString
        }
        assertTrue(GatewayStandIn.markPaid(order))
        return user
    }
}
