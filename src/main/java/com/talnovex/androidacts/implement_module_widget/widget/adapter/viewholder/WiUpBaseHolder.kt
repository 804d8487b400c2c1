/*
 * Base view holder for the widget editor rows that bind WiEditUpInfo items. A full bind goes
 * through bindData to bindEditInfo. A partial bind goes through bindPayloads, which turns the
 * first payload key into a call to one update hook. Subclasses must implement the twelve abstract
 * hooks; the other hooks do nothing unless overridden. The holder also keeps mutable state that
 * callers fill in: a listener, a data source, a row index and a widget code. The widget code is
 * exposed under several aliases.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import adapter.DataSource
import app.adapter.BindableItem
import app.adapter.ImgBindingPresenter
import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import service.AppServices
import style.ItemStyle

/**
 * Both bind paths cast T to WiEditUpInfo at runtime, so binding any other type has no visible
 * effect.
 */
abstract class WiUpBaseHolder<T>(view: View, context: Context) : WiBaseViewHolder<T>(view, context) {

    var holderListener: AppServices? = null
    /** Told which app a quick-start preview selects; WidgetEditController hands it over. */
    var callback: BindableItem? = null
    open var dataSource: DataSource? = null
    var itemPosition: Int = 0
    /**
     * A loader is created for each holder from its context. It is open, so subclasses may replace
     * it, and presenter and imageLoader() always return the current value.
     */
    open var imageLoader: ImgBindingPresenter = ImgBindingPresenter(context)

    open var itemStyle = ItemStyle()
    /**
     * This is a getter, not a copy, so it reflects any later reassignment of itemStyle.
     */
    val itemViewUpdater: ItemStyle get() = itemStyle

    /** The widget type code shown; WidgetEditController sets it as position before initViews. */
    @get:JvmName("getWidgetPosition") @set:JvmName("setWidgetPosition")
    var position: Int = 0
    /**
     * The getter is renamed because the default name getWidgetType would clash on the JVM with the
     * explicit getWidgetType() function below.
     */
    @get:JvmName("widgetTypeCode")
    val widgetType: Int get() = position
    /**
     * widgetType, getWidgetType(), itemType and styleType all read position and store nothing of
     * their own.
     */
    fun getWidgetType(): Int = position
    val itemType: Int get() = position
    val styleType: Int get() = position
    fun imageLoader() = imageLoader
    val presenter: ImgBindingPresenter get() = imageLoader

    /**
     * These hooks are abstract, so every concrete holder must handle these payload keys.
     */
    abstract fun updateColor(item: WiEditUpInfo?)
    abstract fun initViews()
    abstract fun bindEditInfo(item: WiEditUpInfo?)
    abstract fun updateBackgroundDelete(item: WiEditUpInfo?)
    abstract fun updateSeekbarAlpha(item: WiEditUpInfo?)
    abstract fun updateFont(item: WiEditUpInfo?)
    abstract fun updateBorderColor(item: WiEditUpInfo?)
    abstract fun updateBorderImage(item: WiEditUpInfo?)
    abstract fun updateSelection(item: WiEditUpInfo?)
    abstract fun updateBackgroundColor(item: WiEditUpInfo?)
    abstract fun updateBackgroundImage(item: WiEditUpInfo?)
    abstract fun updateBorderDelete(item: WiEditUpInfo?)

    /**
     * These default to no-ops, so a payload routed here changes nothing unless the subclass
     * overrides the hook.
     */
    open fun updateStyle(item: WiEditUpInfo?) {}
    open fun updateSelectImage(item: WiEditUpInfo?) {}
    open fun updateSeekbarTemperature(item: WiEditUpInfo?) {}
    open fun updateMusic(item: WiEditUpInfo?) {}
    open fun updateLoopTime(item: WiEditUpInfo?) {}
    open fun updateSelectOption(item: WiEditUpInfo?) {}
    open fun updateSelectWorkday(info: WiEditUpInfo?) {}
    open fun updateOfflineTime(item: WiEditUpInfo?) {}
    open fun updateOnlineTime(item: WiEditUpInfo?) {}
    open fun updateDateMillis(item: WiEditUpInfo?) {}
    open fun updateMatters(item: WiEditUpInfo?) {}
    open fun updateTimeReset(item: WiEditUpInfo?) {}
    open fun updateAppName(item: WiEditUpInfo?) {}
    open fun updateAppIcon(item: WiEditUpInfo?) {}
    open fun updateSeekbarTextSize(item: WiEditUpInfo?) {}
    open fun updateContentImage(item: WiEditUpInfo?) {}
    open fun updateInputSubTitle(item: WiEditUpInfo?) {}
    open fun updateInputTitle(item: WiEditUpInfo?) {}
    open fun updateAd(item: WiEditUpInfo?) {}

    fun updateDataSource(data: DataSource?) {
        dataSource = data
    }

    override fun isOverrideEnabled() = true
    override fun bindPayloads(data: T?, payloads: List<Any>) {
        // Null data, or data that is not a WiEditUpInfo, drops the payload silently.
        val item = (data as? WiEditUpInfo) ?: return
        bindEditPayloads(item, payloads)
    }

    // Routes the first payload key to the matching update hook
    fun bindEditPayloads(item: WiEditUpInfo?, payloads: List<Any>) {
        // Only payloads[0] is read, so the list must be non-empty, or the call throws
        // IndexOutOfBoundsException. For example, ["UPDATE_FONT", "UPDATE_BG_COLOR"] calls only
        // updateFont. A key that matches no branch, or a payload that is not a String, does
        // nothing.
        when (payloads[0]) {
            "UPDATE_BORDER_COLOR" -> {
                updateBorderColor(item)
            }
            "UPDATE_FONT" -> {
                updateFont(item)
            }
            "UPDATE_SEEKBAR_ALPHA" -> {
                updateSeekbarAlpha(item)
            }
            "UPDATE_BG_DELETE" -> {
                updateBackgroundDelete(item)
            }
            "UPDATE_COLOR", "UPDATE_COLOR_DELETE" -> {
                updateColor(item)
            }
            "UPDATE_SELECT_OPTION" -> {
                updateSelectOption(item)
            }
            "UPDATE_SELECT_IMG" -> {
                updateSelectImage(item)
            }
            "UPDATE_SELECT_WORKDAY" -> {
                updateSelectWorkday(item)
            }
            "UPDATE_LOOP_TIME" -> {
                updateLoopTime(item)
            }
            "UPDATE_OFFLINE_TIME" -> {
                updateOfflineTime(item)
            }
            "UPDATE_ONLINE_TIME" -> {
                updateOnlineTime(item)
            }
            "UPDATE_DATE_MILLIS" -> {
                updateDateMillis(item)
            }
            "UPDATE_MATTERS" -> {
                updateMatters(item)
            }
            "UPDATE_TIME_RESET" -> {
                updateTimeReset(item)
            }
            "UPDATE_APP_NAME" -> {
                updateAppName(item)
            }
            "UPDATE_APP_ICON" -> {
                updateAppIcon(item)
            }
            "UPDATE_SEEKBAR_TEXT_SIZE" -> {
                updateSeekbarTextSize(item)
            }
            "UPDATE_CONTENT_IMG" -> {
                updateContentImage(item)
            }
            "UPDATE_BG_COLOR" -> {
                updateBackgroundColor(item)
            }
            "UPDATE_BG_IMG" -> {
                updateBackgroundImage(item)
            }
            "UPDATE_BORDER_DELETE" -> {
                updateBorderDelete(item)
            }
            "UPDATE_BORDER_IMG" -> {
                updateBorderImage(item)
            }
            "UPDATE_STYLE" -> {
                updateStyle(item)
            }
            "UPDATE_SEEKBAR_TEMPERATURE" -> {
                updateSeekbarTemperature(item)
            }
            "UPDATE_MUSIC" -> {
                updateMusic(item)
            }
            "UPDATE_INPUT_TITLE" -> {
                updateInputTitle(item)
            }
            "UPDATE_INPUT_SUB_TITLE" -> {
                updateInputSubTitle(item)
            }
            "IS_ad" -> {
                updateAd(item)
            }
        }
    }

    override fun bindData(data: T?) {
        // A failed cast returns without binding, so the view keeps whatever it last showed.
        val item = (data as? WiEditUpInfo) ?: return
        bindEditInfo(item)
    }

    fun bindHolderListener(listener: AppServices?) {
        holderListener = listener
    }


    /**
     * This sets itemPosition, which is separate from position, the widget code used by widgetType.
     */
    public fun setPositionIndex(position: Int) {
        this.itemPosition = position
    }
}
