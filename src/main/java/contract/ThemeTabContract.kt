package contract

import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import mvp.BaseView

/**
 * The theme tab page: its category tabs.
 */
class ThemeTabContract {
    interface ThemeTabView : BaseView {
        fun onTabsLoaded(itemTabList: MutableList<WiItemTabInfo>)

        fun onError(throwable: Throwable)

        /** Asks for the tabs again, e.g. from the no-network view. */
        fun reload()
    }

    interface ThemeTabPresenter : mvp.Presenter<ThemeTabView> {
        fun loadCategories()
    }
}
