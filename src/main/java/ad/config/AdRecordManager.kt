/*
 * Reports incentive-ad calls to the server, keeps the server's list of reshow intervals per
 * content type, and labels theme, wallpaper, widget and component items "1" or "2" by the time
 * since their last stored ad record. requestValidInfoList should have succeeded before
 * fetchValidRecords, because updateItemType leaves items unlabeled while validInfoList is null or
 * empty. submitAdRecord saves an AdBean locally, with the server's reply as its updateTime.
 * fetchValidRecords later reads those stored beans by type, labels the caller's items in place and
 * returns the same list to the listener.
 */
package ad.config

import android.content.Context
import callback.DataCallback
import com.blankj.utilcode.util.TimeUtils
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAdValidInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.AdDBBean
import service.AppServices
import mvp.BaseView
import http.HttpClient

object AdRecordManager {

    /**
     * These codes are compared both with the stored-record query type and with WiAdValidInfo.type.
     */
    const val TYPE_THEME = 1
    const val TYPE_WALLPAPER = 2
    const val TYPE_WIDGET = 3
    const val TYPE_COMPONENT = 4

    @JvmStatic
    var validInfoList: List<WiAdValidInfo>? = null

    /**
     * 提交广告调用记录
     */
    fun submitAdRecord(mView: BaseView, bean: AdBean.Builder, callback: ResultCallback?) {
        // RxLife delivers the result on the main thread and disposes the request with the view's
        // lifecycle owner.
        HttpClient.post("open/widget/advincentiverecord/call")
            .asClass(String::class.java)
            .to(RxLife.toMain(mView.bindLifecycleOwner()))
            .subscribe(
                { s -> reportAdRecord(callback, mView, bean, s) },
                { e -> notifyFailure(callback, e) })
    }

    fun <T> fetchValidRecords(
        context: Context, type: Int, records: List<T>?, listener: DataLoadCallback?
    ) {
        // If the type is not one of the four constants, or records is null or empty, the listener
        // is never called.
        if (type != 0 && !records.isNullOrEmpty() && (type == TYPE_THEME || type == TYPE_WALLPAPER || type == TYPE_WIDGET || type == TYPE_COMPONENT)) {
            AppServices.getFactory(context).queryWidgetsByTypeCb(type, object : DataCallback {
                override fun onFailure() {
                    // On failure or with no stored records, the listener gets the records
                    // unlabeled.
                    listener?.onDataLoaded(records)
                }

                override fun onSuccess(dataList: List<*>) {
                    if (dataList.isEmpty()) {
                        listener?.onDataLoaded(records)
                        return
                    }
                    processItems(context, type, records, dataList as List<AdDBBean>)
                    listener?.onDataLoaded(records)
                }
            })
        }
    }

    fun requestValidInfoList(mView: BaseView) {
        HttpClient.get("open/widget/advincentiverecord/list")
            .asList(WiAdValidInfo::class.java)
            .to(RxLife.toMain(mView.bindLifecycleOwner()))
            .subscribe({ list -> updateValidInfoList(list) },
                { e -> onValidListError(e) })
    }

    /**
     * Dispatches on each item's runtime class and skips any other type. The type argument is
     * passed on unchanged.
     */
    private fun <T> processItems(
        context: Context, type: Int, records: List<T>, dataList: List<AdDBBean>
    ) {
        for (item in records) {
            when {
                item is WiChildItemInfo -> {
                    processChildAds(item, dataList, type)
                }
                item is WiThemeConvertInfo -> {
                    processThemeAds(item, dataList, type)
                }
                item is WiEditInfo -> {
                    processComponentAds(item, dataList, type)
                }
            }
        }
    }

    private fun updateValidInfoList(list: List<WiAdValidInfo>) {
        if (list.isNotEmpty()) {
            validInfoList = list
        }
    }

    /**
     * Only items marked as advertising are labeled. Each stored record with a matching itemId and
     * a non-blank updateTime calls updateItemType, so the last such record decides the label.
     */
    private fun processChildAds(item: WiChildItemInfo, records: List<AdDBBean>, type: Int) {
        if (!item.isAdvertising) {
            return
        }
        for (data in records) {
            if (data.itemId == null || data.itemId != item.id) {
                continue
            }
            if (data.updateTime.isNullOrBlank()) {
                continue
            }
            updateItemType(data, item, type)
        }
    }

    private fun processThemeAds(item: WiThemeConvertInfo, records: List<AdDBBean>, type: Int) {
        if (!item.isAdvertising) {
            return
        }
        for (data in records) {
            if (data.itemId == null || data.itemId != item.id) {
                continue
            }
            if (data.updateTime.isNullOrBlank()) {
                continue
            }
            updateItemType(data, item, type)
        }
    }

    private fun processComponentAds(item: WiEditInfo, records: List<AdDBBean>, type: Int) {
        if (!item.isComAdvertising) {
            return
        }
        for (data in records) {
            // componentId is turned into a string so it can be compared with the stored itemId.
            if (data.itemId == null || data.itemId != item.componentId.toString()) {
                continue
            }
            if (data.updateTime.isNullOrBlank()) {
                continue
            }
            updateItemType(data, item, type)
        }
    }

    /**
     * 距上次记录的秒数超过该类型配置的间隔时标记为 "2"，否则标记为 "1"
     */
    private fun updateItemType(data: AdDBBean, obj: Any?, type: Int) {
        if (validInfoList.isNullOrEmpty()) {
            return
        }
        // Keeps the entries whose type string parses to the requested type and uses the first
        // one's intervalTime.
        val list = validInfoList?.filter { info -> info.type?.toInt() == type }
        if (list.isNullOrEmpty()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // updateTime is parsed as milliseconds, and unit 1000 gives seconds. For example, 600000
        // ms between now and updateTime gives 600; with intervalTime 300, 600 > 300, so the item
        // gets "2".
        val intervalSeconds =
            TimeUtils.getTimeSpan(currentTimeMillis, data.updateTime!!.toLong(), 1000)
        val requiredInterval = list[0].intervalTime

        if (intervalSeconds > requiredInterval) {
            when (obj) {
                is WiChildItemInfo -> obj.wallpaperType = "2"
                is WiThemeConvertInfo -> obj.wallpaperType = "2"
                is WiEditInfo -> obj.componentType = "2"
            }
            return
        }
        // An interval equal to or below the configured one gives "1".
        when (obj) {
            is WiChildItemInfo -> obj.wallpaperType = "1"
            is WiThemeConvertInfo -> obj.wallpaperType = "1"
            is WiEditInfo -> obj.componentType = "1"
        }
    }

    private fun reportAdRecord(
        callback: ResultCallback?, mView: BaseView, bean: AdBean.Builder, s: String
    ) {
        // A blank reply calls neither onSuccess nor onFailure, and nothing is saved. onSuccess
        // runs before the save.
        if (!s.isBlank()) {
            callback?.onSuccess()
            val adBean = bean.setUpdateTime(s).build()
            AppServices.getFactory(mView.myContext).saveAd(adBean)
        }
    }

    private fun notifyFailure(callback: ResultCallback?, e: Throwable) {
        callback?.onFailure()
    }

    private fun onValidListError(e: Throwable) {
    }

    interface ResultCallback {
        fun onSuccess()
        /**
         * The default no-op lets callers implement only onSuccess.
         */
        fun onFailure() {}
    }

    interface DataLoadCallback {
        /**
         * Receives the same list instance that was passed to fetchValidRecords.
         */
        fun <T> onDataLoaded(data: List<T>?)
    }
}
