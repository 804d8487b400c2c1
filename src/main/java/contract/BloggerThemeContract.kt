package contract

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import mvp.BaseView

/**
 * A blogger's page: the themes one author published.
 */
class BloggerThemeContract {
    interface BloggerView : BaseView {
        fun showThemes(it: MutableList<WiChildThemeInfo>)
        fun showError(errorMsg: String?)
    }

    interface Presenter : mvp.Presenter<BloggerView> {
        fun loadAuthorThemes(id: String?, categoryId: String?)
    }
}
