package contract

import com.elvivan.lib_common_new.bean.PreviewInfoBean
import mvp.BaseView

/**
 * The material preview pager: lists of one category, collection, store or hot search, each with
 * whether more pages lie before and after it.
 */
class PreviewContract {
    interface PreviewView : BaseView {
        fun onPreviewDataLoaded(reloadingDataList: List<PreviewInfoBean>?, hasMoreBefore: Boolean, hasMoreAfter: Boolean)
    }

    interface Presenter : mvp.Presenter<PreviewView> {
        fun getCategoryPreviewList(categoryId: Long, state: Int, tagType: Long)

        fun getCollectionPreviewList(collectionId: String?, tagType: Long, state: Int)

        fun getStorePreviewList(key: String?, tagType: Long, state: Int)

        fun getSearchHotPreviewList(hotId: Long, tagType: Long, state: Int)
    }
}
