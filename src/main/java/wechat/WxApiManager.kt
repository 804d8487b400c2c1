package wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the app's WeChat API handle, made once per app id.
 */
object WxApiManager {
    var api: IWXAPI? = null
        private set
    private var appId: String? = null

    fun registerApp(context: Context, appId: String) {
        if (api == null || this.appId != appId) {
            api = WXAPIFactory.createWXAPI(context, appId, true).also { it.registerApp(appId) }
            this.appId = appId
        }
    }
}
