/*
 * Opens a WeChat mini program from an AppletInfo. It registers appId with WxApiManager, then sends
 * a launch request for the release build only if the api exists and WeChat is installed.
 */
package app.applet

import android.app.Activity

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import wechat.WxApiManager

import applet.AppletLauncher

object MiniProgramLauncher : AppletLauncher<AppletInfo> {
    override fun launch(activity: Activity, appletInfo: AppletInfo) {
        val userName = appletInfo.userName
        // A null or empty user name returns before anything is registered.
        if (userName.isNullOrEmpty()) return
        val wxApiManager = WxApiManager.also {
            // appId!! throws NullPointerException when userName is set but appId is null.
            it.registerApp(activity.application, appletInfo.appId!!)
        }
        if (wxApiManager.api != null && wxApiManager.api!!.isWXAppInstalled) {
            val api = wxApiManager.api!!
            val req = WXLaunchMiniProgram.Req()
            req.userName = appletInfo.userName // 填小程序原始id
            req.path = appletInfo.path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE////拉起的小程序的类型  0-正式版 1-测试版 2-体验版
            api.sendReq(req)
        }
    }
}
