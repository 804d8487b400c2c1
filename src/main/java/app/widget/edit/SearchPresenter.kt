/*
 * Drives the widget search screen by loading hot words and running a global keyword search, then
 * reporting results, errors or an empty state to the view. It also keeps a newest-first keyword
 * history, stored as a JSON string in AppSettings. Add, clear and load requests are posted to a
 * main-looper Handler, so they are applied in posting order and historyListener is told on the
 * main thread.
 */
package app.widget.edit

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.settings.AppSettings
import com.blankj.utilcode.util.GsonUtils
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import mvp.BasePresenter
import http.HttpClient
import com.google.gson.reflect.TypeToken as GenericTypeHolder
import ui.contract.SearchContract

class SearchPresenter @Inject constructor() : BasePresenter<SearchContract.SearchView>(), SearchContract.SearchPresenter {
    /**
     * Index 0 holds the newest keyword. historyListener receives this same list instance, not a
     * copy.
     */
    private val history: MutableList<String> = mutableListOf()
    private val handler: Handler
    /**
     * When this is null, history changes are still applied, but nobody is notified.
     */
    var historyListener: HistoryView? = null


    interface HistoryView {
        fun onHistoryChanged(histories: List<String>)
    }

    override fun loadHotWords() {
        HttpClient.request("open/widget/search/hot")
            .asList(
                WiSearchHotInfo::class.java
            ).to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe(
                Consumer<List<WiSearchHotInfo>> { data: List<WiSearchHotInfo> ->
                    getView()
                        .showHotWords(
                            data
                        )
                },
                Consumer<Throwable> { e: Throwable -> getView().showError(e) })

    }

    override fun search(keyword: String?) {
        // Null, empty or whitespace-only keywords send no request and show no loading indicator.
        if (keyword.isNullOrBlank()) return
        getView().showLoading("加载中。。。")
        HttpClient.request("open/widget/search/global")
            .add("name", keyword)
            .asObject(WiSearchResultInfo::class.java)
            .to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe(
                Consumer<WiSearchResultInfo> { data: WiSearchResultInfo ->
                    getView()
                        .hideLoading()
                    getView()
                        .showSearchResult(
                            data
                        )
                },
                Consumer<Throwable> { e: Throwable ->
                    getView()
                        .hideLoading()
                    // A failed search hides the loader and shows the empty state; the error itself
                    // is not passed on.
                    getView().showEmpty()
                })

    }

    override fun attachView(view: SearchContract.SearchView) {
        super.attachView(view)
        // Stored history is read now, but it replaces the in-memory list only when the handler
        // runs MSG_LOAD.
        requestHistoryLoad()
    }

    /**
     * A missing or blank stored value yields a new empty list. Otherwise the JSON is decoded
     * through the HistoryListType token.
     */
    fun loadHistory(): MutableList<String> {
        if (AppSettings.getSearchHistoryKeyword().isNullOrBlank()) return mutableListOf()
        return GsonUtils.fromJson(
            AppSettings.getSearchHistoryKeyword(),
            HistoryListType().type
        )
    }

    fun addHistory(keyword: String) {
        // Duplicates are not filtered, so the same keyword searched twice is stored twice.
        handler.sendMessage(handler.obtainMessage(MSG_ADD, keyword))
    }

    fun requestHistoryLoad() {
        handler.sendMessage(handler.obtainMessage(MSG_LOAD, loadHistory()))
    }

    fun requestClearHistory() {
        handler.sendMessage(handler.obtainMessage(MSG_CLEAR))
    }

 /**
  * Subclassing the token keeps MutableList<String> available at runtime, so fromJson can build a
  * list of strings.
  */
 private   class HistoryListType : GenericTypeHolder<MutableList<String>>()

    /**
     * This runs on the caller's thread and does not notify historyListener. The MSG_CLEAR path
     * calls it and then notifies.
     */
    fun clearHistory() {
        history.clear()
        AppSettings.setSearchHistoryKeyword("")
    }

    private fun persistHistory(histories: List<String>?) {
        // An empty list is never written, so clearHistory stores the empty string itself, and
        // loadHistory reads that back as no history.
        if (histories.isNullOrEmpty()) return
        AppSettings.setSearchHistoryKeyword(
            GsonUtils.toJson(
                histories
            )
        )
    }

    companion object {
        const val MSG_ADD: Int = 1
        const val MSG_CLEAR: Int = 2
        const val MSG_LOAD: Int = 3
    }

    init {
        // all history changes are applied on the main thread
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_ADD -> {
                        // This local name shadows the field, so the list is reached through
                        // this@SearchPresenter.
                        val history = msg.obj as String
                        // keep at most 30 entries by dropping the oldest one
                        if (this@SearchPresenter.history.size > 29) this@SearchPresenter.history.removeAt(
                            this@SearchPresenter.history.size - 1
                        )
                        // Example: with 30 entries the last one is removed, leaving 29, and
                        // inserting at index 0 brings the list back to 30. The persisted JSON
                        // keeps this same order.
                        this@SearchPresenter.history.add(0, history)
                        persistHistory(this@SearchPresenter.history)
                        historyListener?.onHistoryChanged(
                            this@SearchPresenter.history
                        )
                    }

                    MSG_CLEAR -> {
                        clearHistory()
                        historyListener?.onHistoryChanged(
                            this@SearchPresenter.history
                        )
                    }

                    MSG_LOAD -> {
                        // The list read when the load was requested replaces the in-memory entries
                        // instead of merging with them.
                        this@SearchPresenter.history.clear()
                        this@SearchPresenter.history.addAll(
                            msg.obj as MutableList<String>
                        )
                        historyListener?.onHistoryChanged(
                            this@SearchPresenter.history
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
