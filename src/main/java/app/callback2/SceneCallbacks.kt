/*
 * Pairs a presenter contract notified of keyword changes with a view contract that receives a
 * non-null category list.
 */
package app.callback2

import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

import mvp.BaseView
import mvp.Presenter

class SceneCallbacks {

    interface SceneKeywordCallback: Presenter<SceneListCallback> {
        fun onKeywordChanged(keyword: String?)
    }

    interface SceneListCallback: BaseView {
        fun onCategoriesLoaded(categories: List<SenceCategroyBean>)
    }
}
