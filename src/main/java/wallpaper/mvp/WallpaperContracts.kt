/*
 * Pairs a list view that receives a nullable page of child items or a Throwable with its
 * presenter.
 */
package wallpaper.mvp

import mvp.BaseView
import mvp.Presenter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import me.charity.core.base.mvp.BasePagingBean

class WallpaperContracts {
    interface ListCallback : BaseView {
        fun onDataLoaded(data: BasePagingBean<WiChildItemInfo>?)
        fun onError(throwable: Throwable)
    }

    interface ListPresenter : Presenter<ListCallback> {
        /**
         * Kotlin callers may omit page and pageSize, which default to the strings "1" and "20";
         * Java callers must pass all four.
         */
        fun requestListData(categoryId: String?, tabId: String?, page: String? = "1", pageSize: String? = "20")
    }
}
