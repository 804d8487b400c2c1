/*
 * Pairs a presenter contract that takes name changes with a view contract that receives a category
 * list and its keyword.
 */
package app.callback2

import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

import mvp.BaseView
import mvp.Presenter

class CategoryCallbacks {

    interface CategoryNameCallback : Presenter<CategoryFilterCallback> {
        fun onNameChanged(name: String?)
    }

    interface CategoryFilterCallback : BaseView {
        fun onCategoriesFiltered(categories: List<SenceCategroyBean>, keyword: String?)
    }
}
