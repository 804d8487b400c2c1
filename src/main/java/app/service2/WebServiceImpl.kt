package app.service2

import android.content.Context
import app.route.navigateFromContext
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.export_module_widget.service.IWebService
import com.talnovex.androidacts.lib_biz.bean.JumpEntity
import config.ConfigStore
import network.NetworkConfig
import routes.WidgetRoutes

/**
 * Opens the app's fixed H5 pages in the web page: 0 user agreement, 1 privacy policy, 2 widget
 * tutorial, 3 theme tutorial. Other values open nothing.
 */
@Route(path = "/exportModule/service/WebService")
class WebServiceImpl : IWebService {
    override fun init(context: Context?) {
    }

    override fun openWebPage(context: Context, fixedUrl: Int) {
        val page = when (fixedUrl) {
            WebProvider.WebConstants.TYPE_0 -> agreement(1)
            WebProvider.WebConstants.TYPE_1 -> agreement(2)
            WebProvider.WebConstants.TYPE_2 -> "#/course/widget"
            WebProvider.WebConstants.TYPE_3 -> "#/course/theme"
            else -> return
        }
        val entity = JumpEntity().apply { subUrl = NetworkConfig.h5Url + page }
        navigateFromContext(context, WidgetRoutes.bizWebActivityRoute, bundleOf("jumpData" to GsonUtils.toJson(entity)))
    }

    private fun agreement(type: Int) =
        "#/agreement?type=$type&tenantCode=${ConfigStore.tenantCode()}&productId=${ConfigStore.productId()}" +
                "&applicationId=${ConfigStore.applicationId()}&os=android&country=${ConfigStore.country()}" +
                "&channel=${ConfigStore.channel}"
}
