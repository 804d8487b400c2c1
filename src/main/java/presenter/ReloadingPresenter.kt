package presenter

import app.api.ApiEndpoints
import app.callback2.PagingCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import http.HttpClient
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Loads one page of a topic's materials for ReloadingSpecialDetailsActivity. A topic is a category
 * of its collection scene, so its materials come from the category page; a failed request reaches
 * the view as null.
 */
class ReloadingPresenter @Inject constructor() : BasePresenter<PagingCallbacks.PagingResultCallback>() {

    fun loadPage(specialId: String?, page: Int) {
        HttpClient.get(ApiEndpoints.categoryMaterialPagePath)
            .add("categoryId", specialId)
            .add("page", page)
            .add("limit", 20)
            .asPagingBean(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { view?.onPageLoaded(it.toMultitypePage()) },
                { view?.onPageLoaded(null) }
            )
    }
}
