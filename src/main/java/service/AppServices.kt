/*
 * Singleton facade that sends widget reads and writes to WidgetRoom and ad rows to AdDataSource.
 * It works in three ways: it returns results directly, it hands back Singles that it has not
 * subscribed, or it subscribes to Rx chains itself and reports the outcome through callbacks. Edit
 * forms and ad beans are first copied into fresh database beans by copyEditInfo and fillAdDbBean,
 * and then saved. In the chains it subscribes, success goes to small companion helpers that
 * forward to the passed callback or to the shared callback field, and errors go to helpers that
 * log or call a no-argument error method. queryWidgetsByType, queryWidgetById and
 * deleteWidgetByTimeStamp report only through the shared callback field, so it must be set before
 * they run.
 */
package service

import app.ad.db.AdDataSource
import android.content.Context
import callback.DataCallback
import callback.ListCallback
import callback.WidgetListCallback
import app.callback.WidgetUpdateCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.AdDBBean
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import com.talnovex.androidacts.lib_biz.bean.click
import com.talnovex.androidacts.lib_biz.room.WidgetRoom
import io.reactivex.rxjava3.core.Single

/**
 * Facade over [WidgetRoom] and [AdDataSource].
 *
 * Asynchronous operations subscribe themselves and report through the given
 * callbacks (or [callback]); the synchronous accessors return directly.
 */
class AppServices private constructor(ctx: Context) {

    /**
     * Shared listener read by the chains that take no callback parameter; while it is null their
     * results are dropped without notice.
     */
    var callback: WidgetListCallback? = null
    /**
     * Set from the context getInstance passes in, which is the application context.
     */
    var context: Context? = ctx
    /**
     * Nullable, so every method reaches it through ?. and does nothing, or returns null, once it
     * is cleared.
     */
    var widgetRoom: WidgetRoom? = WidgetRoom.getInstance(ctx)
    /**
     * Ad repository used only by saveAd and queryAdsByType, with the same null-skipping as
     * widgetRoom.
     */
    var repository: AdDataSource? = AdDataSource.obtain(ctx)

    /**
     * Returns the DAO's Single unsubscribed, so the caller chooses the threads and the
     * subscription.
     */
    fun getAllWidgets(): Single<List<WidgetDBBean>>? =
        widgetRoom?.obtainDao()?.getActiveWidgets()

    fun getWidgetsBySize(size: Int): Single<List<WidgetDBBean>>? =
        widgetRoom?.obtainDao()?.getWidgetsBySize(size)

    /**
     * Direct call with no Rx wrapping, unlike the callback overload further down; it also yields
     * null when widgetRoom is null.
     */
    fun getBeanByAppWidgetId(appWidgetId: Int): WidgetDBBean? {
        return widgetRoom?.getWidget(appWidgetId)
    }

    fun getFirstWidget(): WidgetDBBean? = widgetRoom?.getFirstWidget()

    fun getAppWidgetIds(): List<Int>? = widgetRoom?.getWidgetIds()

    fun getWidgetsByTimeStamp(timeStamp: Long): List<WidgetDBBean>? =
        widgetRoom?.findWidgetsByTimeStamp(timeStamp)

    /**
     * Deletes every widget row with no callback, so no listener hears about it.
     */
    fun clearAll() { widgetRoom?.deleteAll() }

    /**
     * A null bean is not written; the method only logs an error tag so the skipped save shows in
     * the log.
     */
    fun updateWidgetBean(bean: WidgetDBBean?) {
        if (bean != null) {
            widgetRoom?.updateWidget(bean)
        } else {
            LogUtils.eTag("数据库保存", "===WiDBHelper===updateWidgetBeanSyn====")
        }
    }

    /** Skips ads without an item id. */
    fun saveAd(bean: AdBean) {
        // Null, empty and whitespace-only item ids return before any bean is built; for example,
        // an itemId of "  " writes no ad row.
        if (bean.itemId.isNullOrBlank()) return
        val toSave = fillAdDbBean(AdDBBean(), bean)
        // The inner subscribe handlers are empty because outcomes go through doOnSuccess and
        // doOnError. The error consumer keeps RxJava from sending the error to its global handler.
        // A null row id reaches onAdSaved as 0.
        repository?.insertAd(toSave)
            ?.doOnSuccess { rId -> onAdSaved(rId ?: 0) }
            ?.doOnError { e -> onSaveAdError(e) }
            ?.subscribe({ }, { })
    }

    /** The ad rows of one type, for [callback] (the name the ad record code calls). */
    fun queryWidgetsByTypeCb(type: Int, callback: DataCallback?) = queryAdsByType(type, callback)

    /** All active widgets as a property; the Single is not subscribed. */
    val allWidgets: Single<List<WidgetDBBean>>?
        @JvmName("allWidgetsSingle") get() = getAllWidgets()

    /**
     * Alias of updateWidgetBean with the same null handling.
     */
    fun updateBean(bean: WidgetDBBean?) = updateWidgetBean(bean)

    fun getRecentWidgets(size: Int): Single<List<WidgetDBBean>>? = getWidgetsBySize(size)

    /**
     * Synchronous alias of getWidgetsByTimeStamp.
     */
    fun queryWidgetsSince(timeStamp: Long): List<WidgetDBBean>? = getWidgetsByTimeStamp(timeStamp)

    fun queryWidgetsSinceCb(timeStamp: Long, callback: ListCallback?) {
        // The only chain here that passes WidgetRoom's Single through applySingleSchedulers before
        // subscribing. On failure the ListCallback gets onError without the Throwable.
        widgetRoom?.applySingleSchedulers(widgetRoom?.getWidgetsByTimeStamp(timeStamp))
            ?.doOnSuccess { list -> notifyListCallback(callback, list) }
            ?.doOnError { e -> notifyError(callback, e) }
            ?.subscribe({ }, { })
    }

    /**
     * Forwards to the asynchronous getBeanByAppWidgetId overload that takes a callback.
     */
    fun getBeanByAppWidgetIdCb(appWidgetId: Int, callback: WidgetListCallback?) =
        getBeanByAppWidgetId(appWidgetId, callback)

    /**
     * Passes its argument on as a component id to queryByComponent.
     */
    fun queryByTimeStamp(componentId: Long, callback: WidgetListCallback?) = queryByComponent(componentId, callback)

    /** Saves the edit form as a new row; the callback then gets the saved bean through onBean. */
    fun insertWidgetFromEdit(bean: WiEditUpInfo, callback: WidgetListCallback?) {
        // A fresh bean keeps the form object itself from being stored. The row id returned by
        // saveWidget is written into toSave.id before onBean runs, so the callback receives the
        // bean with its new id.
        val toSave = copyEditInfo(WidgetDBBean(), bean)
        widgetRoom?.saveWidget(toSave)
            ?.doOnSuccess { rowId -> toSave.id = rowId; callback?.onBean(toSave) }
            ?.doOnError { e -> onEditSaveWithCallbackError(e) }
            ?.subscribe({ }, { })
    }

    fun updateWidget(bean: WidgetDBBean, callback: WidgetUpdateCallback?) {
        // The callback gets the bean it passed in, not a row read back, and the count from
        // updateWidgetRx is ignored.
        widgetRoom?.updateWidgetRx(bean)
            ?.doOnSuccess { _ -> callback?.onSuccess(bean) }
            ?.doOnError { e -> onUpdateWidgetError(e) }
            ?.subscribe({ }, { })
    }

    private fun onAdSaved(rId: Long) {
    }

    /**
     * A null list from the repository becomes an empty list, so onSuccess gets a non-null list; a
     * failure calls onFailure instead.
     */
    fun queryAdsByType(type: Int, callback: DataCallback?) {
        repository?.queryAdsByType(type)
            ?.doOnSuccess { list -> onListLoaded(callback, list ?: emptyList()) }
            ?.doOnError { e -> notifyRepoError(callback, e) }
            ?.subscribe({ }, { })
    }

    /**
     * No-callback variant: the row id goes to onEditSaved and failures are only logged.
     */
    fun saveWidgetEdit(bean: WiEditUpInfo) {
        val toSave = copyEditInfo(WidgetDBBean(), bean)
        widgetRoom?.saveWidget(toSave)
            ?.doOnSuccess { rId -> onEditSaved(rId) }
            ?.doOnError { e -> onUpdateError(e) }
            ?.subscribe({ }, { })
    }

    private fun onEditSaved(rId: Long) {}

    private fun onUpdateError(e: Throwable) {
        LogUtils.eTag("数据库保存", "查看当前状态===000===doFailed", e.toString())
    }

    /**
     * Unlike insertWidgetFromEdit, this reports the insert with a no-argument onList and leaves
     * toSave.id unset.
     */
    fun saveWidgetEdit(bean: WiEditUpInfo, callback: WidgetListCallback?) {
        val toSave = copyEditInfo(WidgetDBBean(), bean)
        widgetRoom?.saveWidget(toSave)
            ?.doOnSuccess { rowId -> onInsertSuccess(callback, rowId) }
            ?.doOnError { e -> onEditSaveWithCallbackError(e) }
            ?.subscribe({ }, { })
    }

    /**
     * Because the callback defaults to null, updateWidget(bean) with one argument resolves to this
     * overload.
     */
    fun updateWidget(bean: WidgetDBBean, callback: WidgetListCallback? = null) {
        widgetRoom?.updateWidgetRx(bean)
            ?.doOnSuccess { number -> onUpdateSuccess(callback, number) }
            ?.doOnError { e -> onUpdateWidgetError(e) }
            ?.subscribe({ }, { })
    }

    /**
     * Results reach only the shared callback field, through notifyAllLoaded, which calls onList()
     * without the loaded list.
     */
    fun queryWidgetsByType(context: Context, type: Int) {
        widgetRoom?.getWidgetsByType(type)
            ?.doOnSuccess { list -> notifyAllLoaded(this, list) }
            ?.doOnError { e -> onQueryError(e) }
            ?.subscribe({ }, { })
    }

    /**
     * The loaded bean, which may be null, goes to onBean of the shared callback field.
     */
    fun queryWidgetById(id: Long) {
        widgetRoom?.getWidgetById(id)
            ?.doOnSuccess { bean -> notifyBeanLoaded(this, bean) }
            ?.doOnError { e -> onQueryByIdError(e) }
            ?.subscribe()
    }

    /**
     * The list is forwarded through onList(list); errors are only logged, so the callback hears
     * nothing on failure.
     */
    fun queryByComponent(componentId: Long, callback: WidgetListCallback?) {
        widgetRoom?.getWidgetsByComponent(componentId)
            ?.doOnSuccess { list -> notifyList(callback, list) }
            ?.doOnError { e -> onGetBeanError(e) }
            ?.subscribe({ }, { })
    }

    /**
     * Asynchronous counterpart of the direct getBeanByAppWidgetId; the bean that is found goes to
     * onBean of the passed callback.
     */
    fun getBeanByAppWidgetId(appWidgetId: Int, callback: WidgetListCallback?) {
        widgetRoom?.findWidgetByAppWidgetId(appWidgetId)
            ?.doOnSuccess { bean -> notifyBean(callback, bean) }
            ?.doOnError { e -> onGetByAppWidgetIdError(e) }
            ?.subscribe()
    }

    /**
     * Both outcomes go to the ListCallback: success with the list, failure as an onError without
     * details.
     */
    fun loadWidgets(id: Long, callback: ListCallback?) {
        widgetRoom?.getWidgetList(id)
            ?.doOnSuccess { list -> notifyListCallback(callback, list) }
            ?.doOnError { e -> notifyError(callback, e) }
            ?.subscribe({ }, { })
    }

    /**
     * Completion reaches the shared callback field as a no-argument onList, and the count of
     * deleted rows is dropped.
     */
    fun deleteWidgetByTimeStamp(timeStamp: Long) {
        widgetRoom?.deleteByTimeStamp(timeStamp)
            ?.doOnSuccess { deleted -> onDeletedByTimeStamp(this, deleted) }
            ?.doOnError { e -> onDeleteByTimeStampError(e) }
            ?.subscribe()
    }

    private fun onDeletedByTimeStamp(owner: AppServices, deleted: Int?) {
        owner.callback?.onList()
    }

    private fun onDeleteByTimeStampError(e: Throwable) {
        LogUtils.eTag("数据库删除", "===WiDBHelper===deleteWidgetByTimeStamp====")
    }

    /**
     * Works like the time-stamp delete but notifies the passed callback instead of the shared
     * field.
     */
    fun deleteWidgetByAppWidgetId(appWidgetId: Int, callback: WidgetListCallback?) {
        widgetRoom?.deleteByAppWidgetId(appWidgetId)
            ?.doOnSuccess { deleted -> onDeleteSuccess(callback, deleted) }
            ?.doOnError { e -> onDeleteByAppWidgetIdError(e) }
            ?.subscribe()
    }

    /**
     * Copies four fields onto the given bean and returns that same instance. memberType maps to
     * adType, and a null itemId becomes an empty string.
     */
    fun fillAdDbBean(dbBean: AdDBBean, bean: AdBean): AdDBBean {
        dbBean.itemId = bean.itemId ?: ""
        dbBean.updateTime = bean.updateTime
        dbBean.adType = bean.memberType
        dbBean.typeFunction = bean.typeFunction
        return dbBean
    }

    fun copyEditInfo(dbBean: WidgetDBBean, bean: WiEditUpInfo): WidgetDBBean {
        dbBean.componentId = bean.componentId
        dbBean.appWidgetId = bean.appWidgetId
        dbBean.componentName = bean.componentName
        dbBean.type = bean.type
        dbBean.timeStamp = bean.timeStamp
        dbBean.size = bean.size
        dbBean.title = bean.title
        dbBean.subTitle = bean.subTitle
        dbBean.titleColor = bean.titleColor
        dbBean.titleFont = bean.titleFont
        dbBean.content = bean.content
        dbBean.titleColor = bean.titleColor
        dbBean.bgColor = bean.bgColor
        dbBean.borderColor = bean.borderColor
        dbBean.borderImage = bean.borderImage
        dbBean.bgImage = bean.bgImage

        dbBean.music = bean.music
        dbBean.alpha = bean.alpha
        dbBean.contentLocalImage = bean.contentLocalImage
        dbBean.styleLocalImage = bean.styleLocalImage
        dbBean.selected = bean.selected
        dbBean.knockCount = bean.knockCount
        dbBean.screenShot = bean.screenShot

        dbBean.temperture = bean.temperture
        dbBean.click = bean.isClick
        dbBean.loopTime = bean.loopTime
        dbBean.imgList = bean.imgList
        dbBean.optionList = bean.optionList
        dbBean.ziXunJson = GsonUtils.toJson(bean.hotSearchInfo)

        dbBean.onLineTime = bean.onLineTime
        dbBean.offLineTime = bean.offLineTime

        dbBean.itemSelectList = bean.itemSelectList
        dbBean.timeRepeatIndex = bean.timeRepeatIndex
        dbBean.dateMillis = bean.dateMillis
        dbBean.toDoJson = GsonUtils.toJson(bean.todoList)

        dbBean.appName = bean.appName
        dbBean.packageName = bean.packageName
        dbBean.openUrl = bean.openUrl
        dbBean.powerStatus = bean.powerStatus

        dbBean.appList = GsonUtils.toJson(bean.appList)

        dbBean.autoSize = bean.autoSize
        dbBean.updateLoopTime = bean.updateTime

        dbBean.contentLocalImageHeight = bean.contentLocalImageHeight
        dbBean.contentLocalImageWidth = bean.contentLocalImageWidth

        dbBean.weatherInfo = GsonUtils.toJson(bean.weatherInfo)

        return dbBean
    }

    companion object WidgetDbHelperFactory {

        /**
         * Volatile so that the unlocked first read in getInstance sees an instance fully written
         * under the lock.
         */
        @Volatile
        private var instance: AppServices? = null

        @JvmStatic
        fun getInstance(context: Context): AppServices {
            // Double-checked locking: the outer read skips the lock once the instance is set, and
            // the inner read stops two threads that both saw null from each building one. The
            // singleton keeps the application context rather than the caller's context.
            return instance ?: synchronized(this) {
                instance ?: AppServices(context.applicationContext).also { instance = it }
            }
        }

        /**
         * Alias of getInstance that returns the same single instance.
         */
        @JvmStatic
        fun getFactory(context: Context): AppServices = getInstance(context)

        /**
         * Notifies the owner's shared callback; the list it receives is not passed on.
         */
        private fun notifyAllLoaded(owner: AppServices, o: List<WidgetDBBean>?) {
            owner.callback?.onList()
        }

        private fun notifyListCallback(logic: ListCallback?, list: List<WidgetDBBean>?) {
            logic?.onSuccess(list)
        }

        private fun onQueryByIdError(e: Throwable) {
            LogUtils.eTag("数据查询", "===WiDBHelper===queryWidgetDataById====")
        }

        private fun notifyBeanLoaded(owner: AppServices, bean: WidgetDBBean?) {
            owner.callback?.onBean(bean)
        }

        private fun onGetByAppWidgetIdError(e: Throwable) {
            LogUtils.dTag("Morgan", "===WiDBHelper===getBeanByAppWidgetId====")
        }

        private fun notifyBean(cb: WidgetListCallback?, bean: WidgetDBBean?) {
            cb?.onBean(bean)
        }

        private fun notifyList(cb: WidgetListCallback?, list: List<WidgetDBBean>) {
            cb?.onList(list)
        }

        private fun onDeleteSuccess(cb: WidgetListCallback?, deleted: Int?) {
            cb?.onList()
        }

        private fun onDeleteByAppWidgetIdError(e: Throwable) {
            LogUtils.eTag("数据库删除", "===WiDBHelper===deleteWidgetByAppWidgetId====")
        }

        /**
         * The Throwable stops here, because the ListCallback gets only a no-argument onError.
         */
        private fun notifyError(cb: ListCallback?, e: Throwable) {
            cb?.onError()
        }

        private fun onInsertSuccess(cb: WidgetListCallback?, rowId: Long?) {
            cb?.onList()
        }

        private fun onEditSaveWithCallbackError(e: Throwable) {
            LogUtils.eTag("数据库保存", "查看当前状态===000===doFailed", e.toString())
        }

        private fun onUpdateWidgetError(e: Throwable) {
            LogUtils.eTag("数据库保存", "查看当前状态===111===doFailed", e.toString())
        }

        /**
         * Calls onList with no arguments and then logs the update count; a null count is logged as
         * the text null.
         */
        private fun onUpdateSuccess(builder: WidgetListCallback?, number: Int?) {
            builder?.onList()
            LogUtils.eTag("数据库保存", "更新当前状态===222===doSuccess", number.toString())
        }

        private fun onGetBeanError(e: Throwable) {
            LogUtils.dTag("Morgan", "===WiDBHelper===getBeanByAppWidgetId====")
        }

        /**
         * The DataCallback is told only that the call failed; the error message goes into a
         * builder that is not read.
         */
        private fun notifyRepoError(cb: DataCallback?, e: Throwable) {
            cb?.onFailure()
            StringBuilder().append("====error====").append(e.message)
        }

        private fun onQueryError(e: Throwable) {
            LogUtils.eTag("数据查询", "===WiDBHelper===queryWidgetDataByType====")
        }

        private fun onSaveAdError(e: Throwable) {
            StringBuilder().append("=saveAdData===error====").append(e.message)
        }

        /**
         * Hands the non-null ad list to onSuccess.
         */
        private fun onListLoaded(cb: DataCallback?, list: List<AdDBBean>) {
            cb?.onSuccess(list)
            StringBuilder().append("====success===").append(list)
        }
    }
}
