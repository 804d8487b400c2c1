package contract

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/**
 * The themes the user applied ("my themes"): paged list, delete some, delete all.
 */
class UserThemeContract {
    interface View : BaseView {
        fun showPage(page: BasePagingBean<WiChildThemeInfo>)
        fun showError(message: String?)
        fun onDeleted()
    }

    interface Presenter : ListContract.PagingPresenter<View> {
        fun deleteAll()
        fun delete(ids: MutableList<String>?)
    }
}
