package presenter

import app.api.ApiEndpoints
import app.callback2.MultitypePagingCallbacks
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import http.HttpClient
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter

/**
 * Loads one page of a scene category's materials for SenceListFragment; a failed request reaches
 * the view as null.
 */
class FaceListPresenter @Inject constructor() :
    BasePresenter<MultitypePagingCallbacks.MultitypePagingResultCallback>() {

    fun loadSenceList(categoryId: Long, page: Int, sceneId: String?) {
        HttpClient.get(ApiEndpoints.categoryMaterialPagePath)
            .add("categoryId", categoryId)
            .add("sceneId", sceneId)
            .add("page", page)
            .add("limit", 20)
            .asPagingBean(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { view?.onMultitypePageLoaded(it.toMultitypePage()) },
                { view?.onMultitypePageLoaded(null) }
            )
    }
}

/** The same page with each material wrapped as a list item (dataType 0). */
fun BasePagingBean<ReloadingBean>.toMultitypePage(): BasePagingBean<ReloadingMultitypeBean> {
    val source = this
    return BasePagingBean<ReloadingMultitypeBean>().apply {
        list = source.list?.mapTo(ArrayList()) { ReloadingMultitypeBean(0, it) }
        hasprepage = source.hasprepage
        hasnextpage = source.hasnextpage
        total = source.total
        nothing = source.nothing
    }
}
