/*
 * Backs a widget-component edit screen by driving a WeatherView through HttpClient requests, each
 * tied to the view's lifecycle owner with RxLife. loadWeatherFromDb fetches a saved component and
 * parses its JSON into WiEditInfo. For certain component flags it merges data from a locally
 * stored widget, shows the result, and pushes the merged copy back through loadWeatherRange.
 * loadWeatherRange and loadWeatherHistory post a serialized component to the update and save
 * endpoints and report through a WeatherCallback. The other methods fetch a component's detail,
 * current weather and hot-search information, or clear the user's components.
 */
package app.widget.edit

import mvp.BasePresenter
import callback.ListCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditSaveInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import ui.contract.WeatherContract.WeatherCallback
import ui.contract.WeatherContract.WeatherPresenter
import ui.contract.WeatherContract.WeatherView
import http.HttpClient
import javax.inject.Inject
import service.AppServices as WidgetDbHelper
import app.service.WidgetListConverter

/**
 * Built by javax.inject with no dependencies of its own; the view it drives is mView, taken from
 * BasePresenter.
 */
class WidgetEditPresenter @Inject constructor() : BasePresenter<WeatherView>(), WeatherPresenter {

    /**
     * timeStamp is both the saveTime sent to the server and the lower bound for the local widget
     * query, where a null becomes 0. The loading indicator is hidden on success and on failure,
     * but when saveComponent is null or blank nothing is shown afterwards.
     */
    override fun loadWeatherFromDb(id: Long?, timeStamp: Long?, dbHelper: WidgetDbHelper?) {
        mView.showLoading("加载中")
        HttpClient.get("open/widget/component/user")
                .param("componentId", id)
                .param("saveTime", timeStamp)
                .asClass(WiEditSaveInfo::class.java)
                .to(RxLife.toMain(mView.bindLifecycleOwner()))
                .subscribe({
                    mView.hideLoading()
                    if (!it.saveComponent.isNullOrBlank()) {
                        val componentInfo = GsonUtils.fromJson<WiEditInfo>(it.saveComponent, WiEditInfo::class.java)
                        // Copies componentType from the response wrapper onto the parsed
                        // component, the same field loadWeatherByCity sets from its own response.
                        componentInfo.originComponentType = it.componentType
                        // These component flags take their data from a bound widget in the local database
                        if (componentInfo.componentFlag?.toInt() == 122 || componentInfo.componentFlag?.toInt() == 123
                                || componentInfo.componentFlag?.toInt() == 124 || componentInfo.componentFlag?.toInt() == 179
                                || componentInfo.componentFlag?.toInt() == 100) {
                            // With a null dbHelper the safe call skips the query, so for these
                            // flags showEditInfo is not reached on this path.
                            dbHelper?.queryWidgetsSinceCb(timeStamp ?: 0, object : ListCallback {
                                override fun onSuccess(widgets: List<WidgetDBBean>?) {
                                    // handled records whether a usable widget was found, so a list
                                    // holding only widgets with appWidgetId -1 still falls through
                                    // to showing the component unmerged.
                                    var handled = false
                                    if (!widgets.isNullOrEmpty()) {
                                        for (bean in widgets) {
                                            if (-1 == bean.appWidgetId) {
                                                continue
                                            }
                                            // Only the first widget whose appWidgetId is not -1 is
                                            // used, and its converted info is attached before any
                                            // to-do merge.
                                            val upInfo = WidgetListConverter.toEditUpInfo(bean, false)
                                            componentInfo.editUpInfo = upInfo
                                            // Flag 100 only receives editUpInfo, while the other
                                            // listed flags also merge to-do state into the
                                            // component's list.
                                            if (componentInfo.componentFlag?.toInt() != 100) {
                                                componentInfo.list?.let { list ->
                                                    if (!list.isEmpty()) {
                                                        for (data in list) {
                                                            // To-do items: copy checked state and content from the widget's to-do list
                                                            if ("41" == data.code || "36" == data.code) {
                                                                val dbList = data.propertyList
                                                                val liveList = upInfo.todoList
                                                                if (!dbList.isNullOrEmpty() && !liveList.isNullOrEmpty()) {
                                                                    for (liveItem in liveList) {
                                                                        // Items are matched by id. An id present in only one
                                                                        // list leaves that item unchanged, and duplicate ids
                                                                        // in the stored list are all updated.
                                                                        dbList.forEach { dbItem ->
                                                                            if (liveItem.id == dbItem.id) {
                                                                                // For example, isChecked "1" gives selected "1",
                                                                                // while "0", null or any other value gives "0".
                                                                                dbItem.selected = if (liveItem.isChecked == "1") "1" else "0"
                                                                                dbItem.content = liveItem.content
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Only the first list entry with code "41" or "36"
                                                                // is merged, and any later matching entries keep
                                                                // their stored values.
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            handled = true
                                            mView.showEditInfo(componentInfo)
                                            // Skipped when id or timeStamp is null.
                                            // The merged component is pushed back through the
                                            // update endpoint with no callback, so only a failure
                                            // reaches the view.
                                            if (id != null && timeStamp != null) {
                                                loadWeatherRange(id, timeStamp, GsonUtils.toJson(componentInfo), null)
                                            }
                                            // Stops after the first usable widget, so on this path
                                            // showEditInfo is called once.
                                            break
                                        }
                                        if (!handled) {
                                            mView.showEditInfo(componentInfo)
                                        }
                                    } else {
                                        mView.showEditInfo(componentInfo)
                                    }
                                }

                                // A failed local query still shows the parsed component, just
                                // without the local widget merge.
                                override fun onError() {
                                    mView.showEditInfo(componentInfo)
                                }
                            })
                        } else {
                            mView.showEditInfo(componentInfo)
                        }
                    }
                }, {
                    mView.hideLoading()
                    val message = it.message
                    // An error whose message is null or blank is dropped silently once the loader
                    // is hidden.
                    if (!message.isNullOrBlank()) {
                        mView.showError(it)
                    }
                })
    }

    /**
     * Unlike loadWeatherFromDb, every error reaches showError here, and a response whose list is
     * null or empty is ignored after hiding the loader.
     */
    override fun loadWeatherByCity(id: String) {
        mView.showLoading("加载中")
        HttpClient.get("open/widget/component/getDetail/$id")
                .asClass(WiEditInfo::class.java)
                .to(RxLife.toMain(mView.bindLifecycleOwner()))
                .subscribe({
                    mView.hideLoading()
                    if (!it.list.isNullOrEmpty()) {
                        it.originComponentType = it.componentType
                        mView.showEditInfo(it)
                    }
                }, {
                    mView.hideLoading()
                    mView.showError(it)
                })
    }

    /**
     * Posts the already serialized component to the update endpoint. On failure, the callback is
     * notified before the view shows the message.
     */
    override fun loadWeatherRange(componentId: Long, saveTime: Long, saveComponent: String, call: WeatherCallback?) {
        HttpClient.post("open/widget/component/update")
                .param("componentId", componentId)
                .param("saveTime", saveTime)
                .param("saveComponent", saveComponent)
                .asClass(String::class.java)
                .to(RxLife.toMain(mView.bindLifecycleOwner()))
                .subscribe({
                    call?.onSuccess()
                }, {
                    call?.onFailure()
                    // Falls back to a fixed text when the throwable carries no message.
                    mView.showFailed(it.message ?: "保存失败")
                })
    }

    /**
     * key is sent as location, city as day and cid as code. cid may be null and is also handed
     * back to showWeather alongside the result.
     */
    override fun requestWeather(key: String?, city: String?, cid: String?) {
        if (!key.isNullOrBlank() && !city.isNullOrBlank()) {
            HttpClient.get("open/widget/weather/now")
                    .param("location", key)
                    .param("day", city)
                    .param("code", cid)
                    .asClass(WiEditWeatherInfo::class.java)
                    .to(RxLife.toMain(mView.bindLifecycleOwner()))
                    .subscribe({
                        mView.showWeather(it, cid)
                    }, {
                        // Errors go to showMessage with the raw message, which may be null.
                        mView.showMessage(it.message)
                    })
        } else {
            // A null or blank key or city produces a short toast instead of a request.
            ToastUtils.showShort("定位参数为空")
        }
    }

    /**
     * Takes the same parameters as loadWeatherRange but posts to the save endpoint, and its
     * callback is required rather than optional.
     */
    override fun loadWeatherHistory(componentId: Long, saveTime: Long, saveComponent: String, callback: WeatherCallback) {
        HttpClient.post("open/widget/component/save")
                .param("componentId", componentId)
                .param("saveTime", saveTime)
                .param("saveComponent", saveComponent)
                .asClass(String::class.java)
                .to(RxLife.toMain(mView.bindLifecycleOwner()))
                .subscribe({
                    callback.onSuccess()
                }, {
                    callback.onFailure()
                    mView.showFailed(it.message ?: "保存失败")
                })
    }

    override fun refreshWeather() {
        // Both the result and any error are ignored. RxLife.to is used instead of toMain, so the
        // empty handlers are not moved to the main thread.
        HttpClient.delete("open/widget/component/userClear/")
                .asVoid()
                .to(RxLife.to(mView.bindLifecycleOwner()))
                .subscribe({
                }, {
                })
    }

    override fun cancelWeatherRequest() {
        // Shows the fetched information only when hotSearch is non-null and non-empty, and errors
        // are ignored.
        HttpClient.get("open/widget/life/weiboInfo")
                .asClass(WiEditInformationInfo::class.java)
                .to(RxLife.toMain(mView.bindLifecycleOwner()))
                .subscribe({
                    if (it.hotSearch != null && !it.hotSearch!!.isEmpty()) {
                        mView.showInformation(it)
                    }
                }, {
                })
    }

}
