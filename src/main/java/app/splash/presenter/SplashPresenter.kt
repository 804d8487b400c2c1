/*
 * Runs a splash screen's network work: it fetches scene materials by sceneId for the banner, VIP
 * offer, splash and shortcut areas, sends reports, and drives a startup chain. The chain goes
 * device registration, install report, tourist login, user info, config, then ad config, with each
 * step started from the previous step's callback. Steps share state through ConfigStore (device
 * id, channel, token), UserInfoManager and SwitchConfigManager, so later requests see what earlier
 * ones stored. Every request is tied to the view's lifecycle with life(), and each result reaches
 * the view through a view callback.
 */
package app.splash.presenter

import androidx.annotation.RequiresApi
import app.contract.ShortcutContract
import app.media.ShortcutHelper
import app.media.StoragePaths
import app.media.SwitchConfigManager
import app.servicecenter2.getServiceCenter
import app.servicecenter2.getUserOperateService
import app.user.UserInfoManager
import com.blankj.utilcode.util.FileUtils
import mvp.BasePresenter
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.InstallBean
import com.rxjava.rxlife.life
import config.ConfigStore
import errors.ErrorMessages
import debug.DebugFlag
import http.HttpClient
import http.toObservableResponse
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable

class SplashPresenter @Inject constructor() : ShortcutContract.ShortcutPresenter,
    BasePresenter<ShortcutContract.ShortcutView>() {

    /**
     * Scene 1003; a failed request passes null to showBannerMaterials, so the view must treat null
     * as "no banner".
     */
    override fun loadBannerMaterials() {
        HttpClient.get("/open/common/scene/material/list").add("sceneId", "1003")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list -> view.showBannerMaterials(list) },
                { view.showBannerMaterials(null) }
            )
    }

    override fun reportEcpm(ecpm: String?) {
        // Reports only while DebugFlag is on and ecpm is non-empty. Success turns the flag off, so
        // one success ends reporting until the flag is set again. A failure leaves it on, so a
        // later call retries.
        if (!DebugFlag.isEnabled()) return
        if (!ecpm.isNullOrEmpty())
            HttpClient.postJson("/open/common/action/report/ecpm")
                .add("ecpm", ecpm)
                .toObservableResponse<String>()
                .life(view.bindLifecycleOwner())
                .subscribe({ DebugFlag.setEnabled(false) }, { })
    }

    /**
     * Same pattern as the banner, for scene 1028, with null on failure.
     */
    override fun loadVipOfferMaterials() {
        HttpClient.get("/open/common/scene/material/list").add("sceneId", "1028")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list -> view.showVipOfferMaterials(list) },
                { view.showVipOfferMaterials(null) }
            )
    }

    override fun reportUserActive() {
        // Fire-and-forget: both the result and any error are ignored.
        HttpClient.postJson("/open/common/user/activeLog")
            .add("userId", UserInfoManager.userId)
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({ }, { })
    }

    @RequiresApi(25)
    override fun loadShortcutMaterials() {
        // Scene 1029. Success goes on to downloadImages, which ends in showShortcuts. Failure
        // calls showShortcuts(null) at once.
        HttpClient.get("/open/common/scene/material/list").add("sceneId", "1029")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { shortcutBeans -> downloadImages(shortcutBeans) },
                { view.showShortcuts(null) }
            )
    }

    /**
     * Startup chain: device, install report, tourist login, user info, config, ad config, then
     * onAdConfigReady. Each step still moves on after its own failure, except a failed tourist
     * login.
     */
    override fun initData() {
        view.onInitStarted()
        // A stored device id means registration already happened. Then no token stops at
        // showLogin, and a token skips the install report and tourist login and resumes at
        // loadUserInfo.
        if (ConfigStore.getDeviceId().isNotEmpty()) {
            if (UserInfoManager.token.isNullOrEmpty()) view.showLogin() else loadUserInfo()
        } else {
            HttpClient.postJson("/open/common/user/device")
                .toObservableResponse<String>()
                .life(view.bindLifecycleOwner())
                .subscribe(
                    {
                        // The response body string is saved as the device id. On failure nothing
                        // is saved, so the next initData registers the device again, though
                        // reportInstall still runs.
                        ConfigStore.setDeviceId(it)
                        reportInstall()
                    },
                    { reportInstall() }
                )
        }
    }

    override fun loadVideoFormat() {
        // The first returned format entry is applied to the video extensions, and null is applied
        // on failure.
        HttpClient.get("/open/common/file/format").add("fileType", "video")
            .toObservableResponseList(FileFormatBean::class.java).life(view.bindLifecycleOwner())
            .subscribe({ SwitchConfigManager.updateVideoExtFromFileFormat(it[0])
            }, { SwitchConfigManager.updateVideoExtFromFileFormat(null) })
    }

    override fun checkTrialAuth() {
        // The response body is ignored; only success versus error decides the boolean given to the
        // view.
        HttpClient.postJson("/open/common/risk/trial/auth")
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onTrialAuthResult(true) }, { view.onTrialAuthResult(false) })
    }

    fun loadConfig() {
        HttpClient.get("/open/common/config/list").add("moduleName", "common,facechange")
            .toObservableResponse<ConfigBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ config: ConfigBean ->
                SwitchConfigManager.applyConfig(config)
                loadAdConfig()
            }, {
                // On failure, null is applied and the ad config still loads, so the chain reaches
                // onAdConfigReady.
                SwitchConfigManager.applyConfig(null)
                loadAdConfig()
            })
    }

    fun loadAdConfig() {
        HttpClient.postJson("/open/common/advertise/config")
            .add("userIdentity", if (UserInfoManager.isNormalMember()) 1 else 0)
            .toObservableResponse<JsonObject>()
            .life(view.bindLifecycleOwner())
            .subscribe(
                { SwitchConfigManager.updateAdConfig(it)
                    // onAdConfigReady runs on both outcomes, so the view always gets the chain's
                    // final callback.
                    view.onAdConfigReady()
                }, {
                    view.onAdConfigReady()
                })
    }

    private fun createShortcuts(shortCutInfoBeanList: List<ReloadingBean>) {
        // One ShortcutInfo is built per bean, including beans whose showImage was empty and whose
        // imageDesPath was never set here.
        val shortcuts = shortCutInfoBeanList.map {
            ShortcutHelper.createShortcutInfo(view.myContext, it)
        }
        view.showShortcuts(shortcuts)
    }

    override fun loadSplashMaterials() {
        HttpClient.get("/open/common/scene/material/list").add("sceneId", "1006")
            .toObservableResponseList(ReloadingBean::class.java).life(view.bindLifecycleOwner())
            .subscribe({
                // Falls back to a default bean when the server sends none
                val vipInfoBean = it.firstOrNull() ?: ReloadingBean()
                // Stored for later use. On error nothing is assigned, so any earlier value stays.
                SwitchConfigManager.vipJumpRoutePathBean = vipInfoBean
            }, { })
    }

    fun reportInstall() {
        HttpClient.get("/open/common/action/report/active").toObservableResponse<InstallBean>()
            .life(view.bindLifecycleOwner()).subscribe(
                {
                    // The channel is saved only when the response carries one. Both branches then
                    // attach the context and log in as a tourist, so login runs whether or not the
                    // report succeeded.
                    it.channel?.let {
                        ConfigStore.setChannel(it)
                    }
                    getServiceCenter()?.attachContext(view.myContext)
                    loginTourist() },
                {
                    getServiceCenter()?.attachContext(view.myContext)
                    loginTourist() }
            )
    }

    @RequiresApi(25)
    fun downloadImages(list: List<ReloadingBean>) {
        val downloadObservables = list.map { shortcutBean ->
            if (shortcutBean.showImage.isNotEmpty()) {
                // The local path is the shortcut directory plus a name derived from the image URL.
                val targetFileName = "${StoragePaths.shortCutDir}${StoragePaths.getFileName(shortcutBean.showImage)}"
                // Removes any file left at that path so the download writes a fresh copy.
                FileUtils.delete(targetFileName)
                // Set before the download finishes; createShortcuts later reads the beans through
                // the same list.
                shortcutBean.imageDesPath = targetFileName
                HttpClient.get(shortcutBean.showImage).toDownloadObservable(targetFileName)
            } else {
                // Beans without an image get no download; filterNotNull drops them before the
                // merge.
                null
            }
        }
        // merge runs all downloads at once, and onComplete calls createShortcuts only after every
        // one finishes. An empty list completes at once. Any single download error ends the stream
        // through the error handler, so createShortcuts is not called and showShortcuts is never
        // reached.
        Observable.merge(downloadObservables.filterNotNull())
            .life(view.bindLifecycleOwner())
            .subscribe(
                { /* 单个下载成功 */ },
                { /* 单个下载失败 */ },
                { createShortcuts(list) }
            )
    }

    fun loginTourist() {
        HttpClient.postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe(
                { onTouristLoginSuccess(it) },
                { onTouristLoginError(it) }
            )
    }

    private fun onTouristLoginSuccess(bean: TouristInfoBean) {
        // The token is stored before the tourist session is set up and user info is requested.
        ConfigStore.setToken(bean.token)
        UserInfoManager.loginAsTourist(
            false, bean
        )
        loadUserInfo()
    }

    private fun onTouristLoginError(throwable: Throwable) {
        // Ends the chain here: onAdConfigReady is never called, and the view gets the login screen
        // plus an error message.
        view.showLogin()
        view.showFailed(ErrorMessages.getErrorMessage(throwable))
    }

    fun loadUserInfo() {
        HttpClient.get("/open/common/user/getUserInfo").toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner()).subscribe(
                {
                    // Fills the user data, then passes the user id as a string to the operate
                    // service, if one exists, as its account token.
                    UserInfoManager.fillUserInfo(it)
                    getUserOperateService()?.setAccountToken(it.id.toString())
                    loadConfig()
                },
                { loadConfig() })
    }
}
