package contract

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/**
 * One theme category's paged list.
 */
class ThemeChildContract {
    interface ThemeChildView : BaseView {
        /** A null page is a page that could not be shown. */
        fun onPageLoaded(data: BasePagingBean<WiChildThemeInfo>?)

        fun onError(throwable: Throwable)

        fun finishLoadMoreIfEmpty()
    }

    interface ThemeChildPresenter : mvp.Presenter<ThemeChildView> {
        /** Paging arguments travel as strings; limit is "10" when the caller leaves it out. */
        fun loadThemes(categoryId: String?, page: String?, limit: String? = "10")
    }
}
