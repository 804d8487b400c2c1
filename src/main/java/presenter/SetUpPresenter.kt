package presenter

import app.api.ApiEndpoints
import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.rxjava.rxlife.life
import contract.SetUpContract
import http.HttpClient
import http.toObservableResponse
import javax.inject.Inject
import mvp.BasePresenter

class SetUpPresenter @Inject constructor() : BasePresenter<SetUpContract.View>(), SetUpContract.Presenter {

    override fun loadSubscribeInfo() {
        HttpClient.get(ApiEndpoints.subscribeStatusPath)
            .toObservableResponse<SubscribeInfo>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view?.onSubscribeInfoLoaded(it) }, {})
    }

    override fun openRecordScreen() {
        HttpClient.postJson("/open/common/user/screenwhite/open")
            .toObservableResponse<RecordScreenOnBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view?.onRecordScreenResult(it) }, { view?.onRecordScreenResult(null) })
    }
}
