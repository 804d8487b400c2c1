package viewmodel

import app.api.ApiEndpoints
import app.page.PageTitles
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import contract.HomeContract
import http.HttpClient
import http.toObservableResponse
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Presenter of the service-center home. Banners and functions are scene materials; a failed
 * request leaves the screen as it is.
 */
class HomeViewModel @Inject constructor() : BasePresenter<HomeContract.HomeView>() {

    /** Banners, then the update check. */
    fun refreshData() {
        HttpClient.get(ApiEndpoints.materialListPath).add("sceneId", PageTitles.ID_1001)
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view?.setBannerList(it) }, {})
        HttpClient.get(ApiEndpoints.appUpgradeCheckPath)
            .add("version", AppUtils.getAppVersionCode().toString())
            .toObservableResponse<AppVersionBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view?.showAppUpdateDialog(it) }, {})
    }

    fun loadFunctionList() {
        HttpClient.get(ApiEndpoints.materialListPath).add("sceneId", PageTitles.ID_1005)
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view?.setFunctionList(it)
                view?.markDataLoaded()
            }, {})
    }
}
