/*
 * Pairs a tab screen view with its presenter, which loads the tab list and the header.
 * fetchTabContent takes a tab id and a WidgetCategoryPresenter.Callback, and both may be null.
 */
package ui.contract

import app.widget.edit.WidgetCategoryPresenter
import com.talnovex.androidacts.implement_module_widget.widget.entity.SlidingTabImgInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiHeadInfo

class TabContract {
    interface TabView : mvp.BaseView {
        fun showTabs(tabs: List<SlidingTabImgInfo>?)
        fun showHeader(header: WiHeadInfo?)
        fun showError(error: Throwable)
    }

    interface TabPresenter : mvp.Presenter<TabView> {
        fun loadTabs()
        fun loadHeader()
        fun fetchTabContent(tabId: String?, callback: WidgetCategoryPresenter.Callback?)
    }
}
