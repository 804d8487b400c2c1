/*
 * Pairs a view that receives loaded item tabs or a no-data signal with a presenter exposing
 * refreshItems.
 */
package wallpaper.mvp

import mvp.BaseView
import mvp.Presenter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo

class ItemContracts {
    interface ItemCallback : BaseView {
        fun onItemsLoaded(items: List<WiItemTabInfo>)
        fun onNoData()
    }

    interface ItemPresenter : Presenter<ItemCallback> {
        fun refreshItems()
    }
}
