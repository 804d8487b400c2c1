/*
 * Pairs a search view with its presenter. The presenter runs a keyword search or loads hot words,
 * and the view shows results, hot words, an empty state or an error.
 */
package ui.contract

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo

class SearchContract {
    interface SearchView : mvp.BaseView {
        fun showSearchResult(result: WiSearchResultInfo)
        fun showHotWords(hotWords: List<WiSearchHotInfo>)
        fun showEmpty()
        fun showError(error: Throwable)
    }

    interface SearchPresenter : mvp.Presenter<SearchView> {
        fun search(keyword: String?)
        fun loadHotWords()
    }
}
