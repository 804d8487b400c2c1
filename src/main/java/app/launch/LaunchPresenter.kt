/*
 * Runs the app's launch sequence as a chain of HTTP calls, each tied to the view's lifecycle so
 * its callbacks stop when the owner goes away. initData starts the chain. With a stored device id
 * it either shows login or goes to loadUserInfo. Without one it requests a device id, then runs
 * reportInstall and then loginTourist. From loadUserInfo on, the steps run in a fixed order: user
 * info, then app config, then ad config. Each of these moves on even when its request fails, so
 * view.onAdConfigReady is reached either way. The separate material loaders and reports share
 * their results through ConfigStore, UserInfoManager and SwitchConfigManager.
 */
package app.launch

import config.ConfigStore
import errors.ErrorMessages
import app.di.factory.LoginPresenter
import http.HttpClient
import http.toObservableResponse
import app.media.SwitchConfigManager
import debug.DebugFlag
import app.user.UserInfoManager
import com.google.gson.JsonObject
import com.elvivan.implement_module_servicecenter.bean.InstallBean
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import javax.inject.Inject

class LaunchPresenter @Inject internal constructor() : LoginPresenter<LaunchContract.View>(),
    LaunchContract.Presenter {


    override fun onStatusChanged(status: String?, invalidToken: Boolean) {}

    override fun reportUserActive() {
        // Sends the stored user id, and ignores both the result and any error.
        HttpClient.postJson("/open/common/user/activeLog")
            .add("userId", UserInfoManager.userId)
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner()).subscribe({ }, { })
    }


    fun loginTourist() {
        // On success the token is saved, a missing one as an empty string, before the tourist
        // login is recorded and loadUserInfo continues the chain. A failure ends the chain here
        // with the login screen and an error message.
        HttpClient.postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ touristInfoBean: TouristInfoBean ->
                ConfigStore.token = touristInfoBean.token.orEmpty()
                UserInfoManager.loginAsTourist(false, touristInfoBean)
                loadUserInfo()
            }) { throwable: Throwable ->
                view.showLogin()
                view.showFailed(ErrorMessages.messageFor(throwable))
            }
    }

    /**
     * A failure still reaches the view as null, so the banner slot always gets an answer.
     */
    override fun loadBannerMaterials() {
        HttpClient.get("/open/common/scene/material/list")
            .add("sceneId", "1003")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list: List<ReloadingBean>? ->
                    view.showBannerMaterials(
                        list
                    )
                },
                { throwable: Throwable? -> view.showBannerMaterials(null) })
    }

    /**
     * Only the first returned format is applied. An error passes null to the manager instead.
     */
    override fun loadVideoFormat() {
        HttpClient.get("/open/common/file/format")
            .add("fileType", "video")
            .toObservableResponseList(FileFormatBean::class.java)
            .life(
                view.bindLifecycleOwner()
            )
            .subscribe(
                { list: List<FileFormatBean> ->
                    SwitchConfigManager.updateVideoExtFromFileFormat(list[0])
                }
            ) { throwable: Throwable? ->
                SwitchConfigManager.updateVideoExtFromFileFormat(null)
            }
    }

    /**
     * Errors are ignored, which leaves vipJumpRoutePathBean at whatever value it held before.
     */
    override fun loadSplashMaterials() {
        HttpClient.get("/open/common/scene/material/list")
            .add("sceneId", "1006")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner()).subscribe({ list: List<ReloadingBean?> ->
                // Falls back to an empty bean when the first entry is missing
                SwitchConfigManager.vipJumpRoutePathBean = list.getOrNull(0) ?: ReloadingBean()
            }, { })
    }

    override fun reportEcpm(ecpm: String?) {
        // Reports only while the debug flag is on and ecpm has text. For example, "0.5" is sent
        // once and the flag is then switched off, so later calls return here until it is enabled
        // again.
        if (!DebugFlag.isEnabled() || ecpm == null || ecpm.length == 0) {
            return
        }
        HttpClient.postJson("/open/common/action/report/ecpm")
            .add("ecpm", ecpm)
            .toObservableResponse<String>()
            .life(
                view.bindLifecycleOwner()
            )
            .subscribe({ data: String? -> DebugFlag.setEnabled(false) }, { })
    }

    /**
     * Same pattern as the banners, with a different scene, and null passed on failure.
     */
    override fun loadPopupMaterials() {
        HttpClient.get("/open/common/scene/material/list")
            .add("sceneId", "1004")
            .toObservableResponseList(ReloadingBean::class.java)
            .life(
                view.bindLifecycleOwner()
            )
            .subscribe(
                { list: List<ReloadingBean>? ->
                    view.showPopupMaterials(
                        list
                    )
                },
                { throwable: Throwable? -> view.showPopupMaterials(null) })
    }


    /**
     * The loading state is shown first. Every branch below ends in either the login screen or a
     * later network step.
     */
    override fun initData() {
        view.showLoading()

        // A device id is already known: continue with the stored login state
        if (!ConfigStore.deviceUuid.isEmpty()) {
            val token = UserInfoManager.token
            // A null or empty saved token means there is no session to restore, so the user must
            // log in.
            if (token.isNullOrEmpty()) {
                view.showLogin()
            } else {
                loadUserInfo()
            }
            return
        }
        HttpClient.postJson("/open/common/user/device")
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                // The device id is stored only on success. After a failure the id stays empty, so
                // the next launch asks again, while reportInstall still runs now.
                ConfigStore.deviceUuid = it
                reportInstall()
            }) { reportInstall() }
    }


    fun reportInstall() {
        HttpClient.get("/open/common/action/report/active")
            .toObservableResponse<InstallBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ installBean: InstallBean ->
                installBean.channel?.let { ConfigStore.channel = it }
                // The channel is overwritten only when the response carries one. The tourist login
                // follows whether or not this report succeeds.
                loginTourist()
            }) { throwable: Throwable? -> loginTourist() }
    }

    override fun loadUserInfo() {
        HttpClient.get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner()).subscribe(
                { userInfoBean: UserInfoBean? ->
                    UserInfoManager.fillUserInfo(userInfoBean)
                    // The app config is loaded next whether user info arrived or not. fillUserInfo
                    // may be given null.
                    loadAppConfig()
                },
                { loadAppConfig() })
    }

    override fun loadAppConfig() {
        HttpClient.get("/open/common/config/list")
            .add("moduleName", "common,facechange")
            .toObservableResponse<ConfigBean>()
            .life(view.bindLifecycleOwner()).subscribe(
                { configBean: ConfigBean ->
                    SwitchConfigManager.applyConfig(configBean)
                    loadAdConfig()
                }
            ) {
                // Passing null on failure still gives the switch settings a call before the ad
                // config step.
                SwitchConfigManager.applyConfig(null)
                loadAdConfig()
            }

    }

    override fun loadAdConfig() {
        // The user identity is sent as a number: 1 for a normal member, otherwise 0
        HttpClient.postJson("/open/common/advertise/config")
            .add("userIdentity", if ((UserInfoManager.isNormalMember())) 1 else 0)
            .toObservableResponse<JsonObject>()
            .life(view.bindLifecycleOwner()).subscribe({ adConfig: JsonObject? ->
                SwitchConfigManager.updateAdConfig(adConfig)
                // Marks the end of the launch chain. It is called on both success and error, so
                // the view is never left waiting.
                view.onAdConfigReady()
            }, { view.onAdConfigReady() })
    }
}
