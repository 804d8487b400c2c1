/*
 * Pairs a view that receives loaded tabs or a Throwable with a presenter whose loadTabs takes a
 * nullable category id.
 */
package wallpaper.mvp

import mvp.BaseView
import mvp.Presenter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo

class TabContracts {
    interface TabCallback : BaseView {
        fun onTabsLoaded(tabs: List<WiItemTabInfo>)
        fun onError(throwable: Throwable)
    }

    interface TabPresenter : Presenter<TabCallback> {
        fun loadTabs(categoryId: String?)
    }
}
