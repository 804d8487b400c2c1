/*
 * Fetches a configuration object from the server and stores it in the shared BizConfigHolder, with
 * the request bound to the view's lifecycle.
 */
package app.popup

import mvp.BasePresenter
import app.battery.BizConfigHolder
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.lib_biz.bean.BizConfigInfo
import javax.inject.Inject
import http.HttpClient
import contract.PopupContract

class PopupConfigPresenter @Inject constructor() : BasePresenter<PopupContract.PopupView>(), PopupContract.PopupPresenter {

    override fun loadPopupConfig() {
        // Errors are swallowed, so BizConfigHolder.config keeps its previous value on failure.
        HttpClient.get("open/widget/advpopconfig/list")
            .asClass(BizConfigInfo::class.java)
            .to(RxLife.to(view.bindLifecycleOwner()))
            .subscribe({ info -> BizConfigHolder.config = info }, { })
    }
}
