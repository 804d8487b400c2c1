/*
 * Implements the main service registered under an ARouter path, with a login gate and an app
 * update check. The gate shows a mobile-login popup to tourist members when the tourist login
 * method switch is 1, and returns whether it took over the flow. The update check sends the
 * installed version code to the upgrade endpoint and maps the reply into an AppUpdate, formatting
 * the version name on the way.
 */
package app.service2

import callback.Callback
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.login.showMobileLoginPopup
import app.media.SwitchConfigManager
import app.user.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.rxjava.rxlife.life
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.export_module_widget.service.IMainService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

@Route(path = "/exportModule/service/MainService")
class MainServiceImpl  : IMainService{
    override fun init(context: Context?) {

    }

    override fun checkAndRequestPermission(activity: FragmentActivity, callback: Callback<Boolean>?): Boolean {
        if (UserInfoManager.isTourist && UserInfoManager.isMember && SwitchConfigManager.touristLoginMethod == 1) {
            showMobileLoginPopup(activity) {
                callback?.onSuccess(it)
            }
            // Returning true tells the caller the popup now owns the flow; the callback fires
            // later with the popup's result.
            return true
        }
        return false
    }


    fun formatVersionName(versionCode: String?): String {
        if (versionCode == null || versionCode.isEmpty()) {
            return ""
        }
        var length = versionCode.length
        val versionBuilder = StringBuilder(versionCode)

        // 从末尾开始，无论前面有多少位，逆向每隔一位添加一个点
        var count = 3 // 最多添加3个点
        while (count > 0 && length - 1 > 0) {
            versionBuilder.insert(length - 1, ".")
            length--
            count--
        }

        return versionBuilder.toString()
    }



    @OptIn(ExperimentalStdlibApi::class)
    override fun fetchAppUpdate(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callback: Callback<AppUpdate>?
    ) {
        RxHttp.get("/open/common/app/upgrade/check")
            .add("version", AppUtils.getAppVersionCode().toString())
            .toObservableResponse<AppVersionBean>(typeOf<AppVersionBean>().javaType)
            .life(lifecycleOwner)
            .subscribe({
                // Built only on success; lastVersion supplies both the raw and the dotted version
                // name, and isNewVersion is passed negated.
                val appUpdate = AppUpdate(
                    it.lastVersion,
                    formatVersionName(it.lastVersion),
                    it.downloadAddress,
                    2,
                    context.packageName,
                    it.updateContent,
                    it.forceFlag.toString(),
                    !it.isNewVersion,
                )
                callback?.onSuccess(appUpdate)
            }, {
                // Errors go straight to the callback; with a null callback both outcomes are
                // dropped.
                callback?.onError(it)
            })
    }
}
