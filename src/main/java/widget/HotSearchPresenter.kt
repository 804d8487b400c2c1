/*
 * Fetches hot-search info over HTTP and hands it to the EditInfoView stored at construction, but
 * only when the result has hot-search entries. Request errors are dropped silently.
 */
package widget

import app.widget.edit2.EditInfoView
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import http.HttpClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class HotSearchPresenter internal constructor(view: EditInfoView) {
    private var view: EditInfoView? = null

    fun requestHotSearch() {
        val observable: Observable<WiEditInformationInfo> =
            HttpClient.request("open/widget/life/weiboInfo")
                .asClass(WiEditInformationInfo::class.java)
        // RxLife.toMain ties the subscription to the view's lifecycle owner and delivers results
        // on the main thread.
        observable.to(RxLife.toMain(view?.bindLifecycleOwner())).subscribe(
            Consumer { info: WiEditInformationInfo ->
                pushHotSearch(
                    this,
                    info
                )
            }, Consumer { throwable: Throwable ->
                ignoreError(
                    throwable
                )
            })
    }

    companion object {
        private fun pushHotSearch(presenter: HotSearchPresenter, info: WiEditInformationInfo) {
            if (info.hotSearch == null) {
                return
            }
            val list = info.hotSearch
            // A null or empty list leaves the view untouched, so the view only sees responses that
            // have entries.
            if (list != null && !list.isEmpty()) {
                presenter.view?.onInfoChanged(info)
            }
        }

        private fun ignoreError(throwable: Throwable) {
        }
    }

    init {
        this.view = view
    }
}
