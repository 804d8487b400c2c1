/*
 * Loads the user's applied themes one page at a time and deletes them, reporting back to
 * UserThemeContract.View. Each request runs through HttpClient and is delivered on the main
 * thread, bound to the view's lifecycle owner. It ends either in a view callback or in showError
 * with the throwable's message. An empty page is swapped for one placeholder item, so the view
 * always receives a non-empty list.
 */
package app.theme

import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import contract.UserThemeContract
import http.HttpClient
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter

class UserThemePresenter @Inject constructor() :
    BasePresenter<UserThemeContract.View>(),
    UserThemeContract.Presenter {

    override fun loadPage(page: Int) {
        val emptyCover = createEmptyInfo()
        HttpClient.get("open/widget/theme/user")
            .add("page", page)
            .add("limit", "100")
            .asPageResponse(WiChildThemeInfo::class.java)
            .to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe({
                val list = it.list
                // For example, if page 1 comes back with a null list, the view gets a page whose
                // only item has type 3 and the empty prompt. hasprepage, total and nothing are
                // still copied from the server's page.
                if (list.isNullOrEmpty()) {
                    val emptyList = BasePagingBean<WiChildThemeInfo>()
                    emptyList.list = mutableListOf(emptyCover)
                    emptyList.hasprepage = it.hasprepage
                    emptyList.total = it.total
                    emptyList.nothing = it.nothing
                    getView().showPage(emptyList)
                } else getView().showPage(it)
            }, {
                getView().showError(it.message)
            })
    }

    fun createEmptyInfo(): WiChildThemeInfo {
        val info = WiChildThemeInfo()
        // The placeholder carries the prompt text and the button label shown when the user has no
        // themes.
        info.type = 3
        info.emptyContent = "您还没有应用过主题哦～"
        info.emptyBtnDesc = "去看看"
        return info
    }

    /**
     * Posts a form with no fields. The response body is read as a string and ignored, and success
     * triggers the same onDeleted as a partial delete.
     */
    override fun deleteAll() {
        HttpClient.postForm("open/widget/theme/allDel")
            .asString()
            .to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe({
                getView().onDeleted()
            }, {
                getView().showError(it.message)
            })
    }

    override fun delete(ids: MutableList<String>?) {
        // A null or empty id list returns without a request, and onDeleted is not called.
        if (ids.isNullOrEmpty()) return
        // The ids are sent as the elements of a JSON array body.
        HttpClient.postJsonArray("open/widget/theme/delete")
            .addAll(ids)
            .asString()
            .to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe({
                getView().onDeleted()
            }, {
                getView().showError(it.message)
            })
    }
}
