package presenter

import app.api.ApiEndpoints
import app.callback2.CategoryCallbacks
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean
import com.rxjava.rxlife.life
import http.HttpClient
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Loads the categories of one scene for SenceTabSubFragment. The list comes back with the scene id
 * it was asked for; a failed request gives an empty list.
 */
class CategoryPresenter @Inject constructor() : BasePresenter<CategoryCallbacks.CategoryFilterCallback>() {

    fun loadCategories(sceneId: String?) {
        HttpClient.get(ApiEndpoints.categoryListPath).add("sceneId", sceneId)
            .toObservableResponseList(SenceCategroyBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list -> view?.onCategoriesFiltered(list, sceneId) },
                { view?.onCategoriesFiltered(emptyList(), sceneId) }
            )
    }
}
