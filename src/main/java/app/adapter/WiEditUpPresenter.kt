/*
 * Applies edits from the widget editor to the widget page shown in a ViewPager2. Each handler
 * reads the current page from getCurrentPosition, changes the matching bean fetched from
 * WiEditUpAdapter, and passes that position with one of the companion keys to the DataListener so
 * the page can redraw. replaceItems keeps a separate snapshot of the starting beans in items; the
 * restore methods copy values back from it, and most handlers do nothing while it is empty. A
 * missing adapter or listener turns the bean change or the notification into a no-op, and a
 * missing pager makes every edit target page 0. Image picks request storage permission first, then
 * open the picker, whose result lands on whichever page is current when it returns.
 */
package app.adapter

import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.picker.launchPicker
import app.service.LocalImageResolver
import app.widget3.WidgetLayout
import ad.config.PermissionHelper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiEditUpAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiColorPickerDialog
import app.listener.DataListener

/**
 * Serves as both the EditorActions target and the colour dialog listener, so the three
 * open*ColorPicker methods register this instance and the choice returns through onColorPicked
 * with the key the dialog was opened with.
 */
class WiEditUpPresenter(mActivity: AppCompatActivity) : EditorActions,
    WiColorPickerDialog.OnPickListener {

    /**
     * Payload keys for DataListener.notifyChanged. UPDATE_COLOR, UPDATE_BG_COLOR and
     * UPDATE_BORDER_COLOR also tag a colour dialog, so onColorPicked knows which field to set, and
     * it then sends that same key on unchanged.
     */
    companion object {
        const val UPDATE_COLOR = "UPDATE_COLOR"
        const val UPDATE_BG_IMG = "UPDATE_BG_IMG"
        const val UPDATE_BORDER_COLOR = "UPDATE_BORDER_COLOR"
        const val UPDATE_BORDER_IMG = "UPDATE_BORDER_IMG"
        const val UPDATE_TIME_RESET = "UPDATE_TIME_RESET"
        const val UPDATE_STYLE = "UPDATE_STYLE"
        const val UPDATE_INPUT_TITLE = "UPDATE_INPUT_TITLE"
        const val UPDATE_MATTERS = "UPDATE_MATTERS"
        const val UPDATE_SEEKBAR_TEXT_SIZE = "UPDATE_SEEKBAR_TEXT_SIZE"
        const val UPDATE_SELECT_IMG = "UPDATE_SELECT_IMG"
        const val UPDATE_INPUT_SUB_TITLE = "UPDATE_INPUT_SUB_TITLE"
        const val UPDATE_FONT = "UPDATE_FONT"
        const val UPDATE_APP_NAME = "UPDATE_APP_NAME"
        const val UPDATE_COLOR_DELETE = "UPDATE_COLOR_DELETE"
        const val UPDATE_BORDER_DELETE = "UPDATE_BORDER_DELETE"
        const val UPDATE_MUSIC = "UPDATE_MUSIC"
        const val UPDATE_ONLINE_TIME = "UPDATE_ONLINE_TIME"
        const val UPDATE_SELECT_OPTION = "UPDATE_SELECT_OPTION"
        const val UPDATE_BG_DELETE = "UPDATE_BG_DELETE"
        const val UPDATE_SELECT_WORKDAY = "UPDATE_SELECT_WORKDAY"
        const val UPDATE_CONTENT_IMG = "UPDATE_CONTENT_IMG"
        const val UPDATE_BG_COLOR = "UPDATE_BG_COLOR"
        const val UPDATE_OFFLINE_TIME = "UPDATE_OFFLINE_TIME"
        const val UPDATE_SEEKBAR_TEMPERATURE = "UPDATE_SEEKBAR_TEMPERATURE"
        const val UPDATE_LOOP_TIME = "UPDATE_LOOP_TIME"
        const val UPDATE_SEEKBAR_ALPHA = "UPDATE_SEEKBAR_ALPHA"
        const val UPDATE_DATE_MILLIS = "UPDATE_DATE_MILLIS"
        /**
         * Sent by onPowerStatusSelected, while an app pick sends UPDATE_APP_NAME.
         */
        const val UPDATE_APP_ICON = "UPDATE_APP_ICON"
    }

    private var dataListener: DataListener? = null
    /**
     * cropWidth and cropHeight fill the same picker arguments that pickContentImage fills with width
     * and height. applyWidgetSize sets them from widget sizes.
     */
    private var cropWidth = 0
    private var cropHeight = 0
    private var viewPager: ViewPager2? = null
    private var adapter: WiEditUpAdapter? = null
    /**
     * Snapshot filled only by replaceItems. Handlers edit the adapter's beans instead and use this
     * list only for restore values, fallbacks and the isNotEmpty guard.
     */
    private val items = mutableListOf<WiEditUpInfo>()
    /**
     * Written and read only in applyWidgetSize; the initial "0" falls into the default crop branch
     * there.
     */
    private var currentType: String? = "0"
    /**
     * Every picker and dialog call dereferences this with !!, so it must stay set while those
     * calls can run.
     */
    private var activity: AppCompatActivity? = mActivity

    override fun onStart() {
    }

    /**
     * Crops to the size set by applyWidgetSize. A denied permission or a cancelled pick leaves the
     * bean untouched. Storing the image blanks bgColor, and for type 100 the style image as well,
     * so only one background source stays set.
     */
    override fun pickBackgroundImage() {

        PermissionHelper.requestStoragePermission(activity!!.supportFragmentManager, object : PermissionHelper.PermissionCallback {
            override fun success() {

                activity!!.launchPicker(cropWidth, cropHeight, 1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // The position is read when the result arrives, not when the picker opens,
                        // so switching pages while the picker is open puts the image on the new
                        // page.
                        val pos = getCurrentPosition()
                        val bean = adapter?.getItem(pos)
                        bean?.bgImage = result?.get(0)?.availablePath
                        clearBgColor()
                        clearStyleImageIfType()
                        dataListener?.notifyChanged(pos, UPDATE_BG_IMG)
                    }
                    override fun onCancel() {}
                })
            }

            override fun fail() = Unit
        })
    }

    fun setDataListener(dataListener: DataListener) {
        this.dataListener = dataListener
    }

    /**
     * A time of 0 means now: time 0 stores System.currentTimeMillis(), while time 5000 is stored
     * as 5000. The id goes into the same timeRepeatIndex that onTimeRepeatSelected writes.
     */
    override fun onTimeSelected(time: Long, id: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.dateMillis = if (time == 0L) System.currentTimeMillis() else time
            bean?.timeRepeatIndex = id
            dataListener?.notifyChanged(currentPosition, UPDATE_DATE_MILLIS)
        }
    }

    fun setAdapter(adapter: WiEditUpAdapter) {
        this.adapter = adapter
    }

    override fun onAlphaChanged(value: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.alpha = value
            dataListener?.notifyChanged(currentPosition, UPDATE_SEEKBAR_ALPHA)
        }
    }

    /**
     * A null or blank value falls back to this page's snapshot bgImage, so clearing the choice
     * reverts to the starting image. Unlike pickBackgroundImage, it does not blank bgColor or the
     * style image.
     */
    override fun onBgImageSelected(value: String?) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            var value = value
            if (value.isNullOrBlank()) {
                value = items[currentPosition].bgImage
            }
            val bean = adapter?.getItem(currentPosition)
            bean?.bgImage = value
            dataListener?.notifyChanged(currentPosition, UPDATE_SELECT_IMG)
        }
    }

    /**
     * Sends no notification, unlike most handlers here.
     */
    override fun onImagesChanged(paths: MutableList<String>) {
        // The image widget turns through these; the preview shows the last one (onBgImageSelected).
        if (items.isNotEmpty()) adapter?.getItem(getCurrentPosition())?.imgList = paths
    }

    /**
     * Blanks the field without notifying, so callers send their own key afterwards. Like the other
     * clear helpers, it skips the items guard and acts even when no snapshot exists.
     */
    fun clearBorderImage() {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.borderImage = ""
    }

    /**
     * Not guarded by items, but applies the same exclusion as the background branch of
     * onColorPicked: the colour wins, and bgImage plus, for type 100, styleLocalImage are blanked.
     */
    override fun onBgColorSelected(str: String) {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.bgColor = str
        clearBgImageValue()
        clearStyleImageIfType()
        dataListener?.notifyChanged(currentPosition, UPDATE_BG_COLOR)
    }

    /**
     * Blanks both border fields, then restores at most one from the snapshot, colour first. If the
     * snapshot colour is blank and its image is set, only the image returns; if both are blank,
     * the page ends with no border. The clears still run when items is empty, but no notification
     * is sent then.
     */
    override fun restoreBorder() {
        val index = getCurrentPosition()
        clearBorderColor()
        clearBorderImage()
        if (items.isNotEmpty()) {
            if (!items[index].borderColor.isNullOrBlank()) {
                val bean = adapter?.getItem(index)
                bean?.borderColor = items[index].borderColor
            } else {
                if (!items[index].borderImage.isNullOrBlank()) {
                    val bean = adapter?.getItem(index)
                    bean?.borderImage = items[index].borderImage
                }
            }
            dataListener?.notifyChanged(index, UPDATE_BORDER_DELETE)
        }
    }

    override fun onOnlineTimeChanged(timeInMillis: String) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.onLineTime = timeInMillis
            dataListener?.notifyChanged(currentPosition, UPDATE_ONLINE_TIME)
        }
    }

    /**
     * An unknown type changes no bean, yet it still notifies with that type. The border branch
     * clears the border image after setting the colour, and the background branch clears the image
     * and the type-100 style image, matching the direct setters.
     */
    override fun onColorPicked(color: String?, type: String) {
        val currentPosition = getCurrentPosition()
        var bean: WiEditUpInfo? = null
        when (type) {
            UPDATE_BORDER_COLOR -> {
                bean = adapter?.getItem(currentPosition)
                bean?.borderColor = color
                clearBorderImage()
            }
            UPDATE_COLOR -> {
                bean = adapter?.getItem(currentPosition)
                bean?.titleColor = color
            }
            UPDATE_BG_COLOR -> {
                bean = adapter?.getItem(currentPosition)
                bean?.bgColor = color
                clearBgImageValue()
                clearStyleImageIfType()
            }
        }
        dataListener?.notifyChanged(currentPosition, type)
    }

    /**
     * Stored in the bean's temperture field as given.
     */
    override fun onTemperatureChanged(perValue: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.temperture = perValue
            dataListener?.notifyChanged(currentPosition, UPDATE_SEEKBAR_TEMPERATURE)
        }
    }

    fun clearBgColor() {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.bgColor = ""
    }

    /**
     * On type 100 pages a style replaces the background, so bgImage and bgColor are blanked first.
     * Both styleLocalImage and contentLocalImage take the item's value, and a null item sets both
     * to null.
     */
    override fun onStyleSelected(item: WiEditItemProPertyInfo?) {
        val currentPosition = getCurrentPosition()
        if (items.isNotEmpty()) {
            if (adapter?.getItem(currentPosition)?.type == 100) {
                clearBgImageValue()
                clearBgColor()
            }
            val bean = adapter?.getItem(currentPosition)
            bean?.styleLocalImage = item?.itemValue
            bean?.contentLocalImage = if (item == null) null else item.itemValue
            dataListener?.notifyChanged(currentPosition, UPDATE_STYLE)
        }
    }

    override fun onWorkdaysChanged(itemSelectList: MutableList<String>) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.itemSelectList = itemSelectList
            dataListener?.notifyChanged(currentPosition, UPDATE_SELECT_WORKDAY)
        }
    }

    /**
     * Copies each entry field by field into a new object, so later edits to the adapter's beans do
     * not change these copies. Only the fields copied here can be restored by restoreBackground,
     * restoreBorder and restoreTextColors.
     */
    fun replaceItems(tabList: MutableList<WiEditUpInfo>) {
        // Cleared first, so a second call replaces the snapshot rather than appending to it. An
        // empty tabList leaves items empty, which turns off the guarded handlers and all three
        // restore methods.
        this.items.clear()
        if (tabList.isNotEmpty()) {
            for (i in tabList.indices) {
                val oldBean = tabList[i]
                val newBean = WiEditUpInfo()
                newBean.bgColor = oldBean.bgColor
                newBean.borderColor = oldBean.borderColor
                newBean.music = oldBean.music
                newBean.titleColor = oldBean.titleColor
                newBean.title = oldBean.title
                newBean.subTitle = oldBean.subTitle
                newBean.titleFont = oldBean.titleFont
                newBean.subTitleFont = oldBean.subTitleFont
                newBean.content = oldBean.content
                newBean.borderImage = oldBean.borderImage
                newBean.bgImage = oldBean.bgImage
                newBean.id = oldBean.id
                newBean.subTitleColor = oldBean.subTitleColor
                newBean.selected = oldBean.selected
                newBean.styleLocalImage = oldBean.styleLocalImage
                newBean.contentLocalImage = oldBean.contentLocalImage
                newBean.selected = oldBean.selected
                newBean.setLoopTime(oldBean.loopTime)
                newBean.temperture = oldBean.temperture
                newBean.selected = oldBean.selected
                newBean.setImgList(oldBean.imgList)
                newBean.setOptionList(oldBean.optionList)

                this.items.add(newBean)
            }
        }

    }

    // Page shown in the pager, or 0 while the adapter or pager is not set yet
    fun getCurrentPosition(): Int {
        var currentPosition = 0
        // Both references are needed: with only the pager set, this still returns 0.
        if (adapter != null && viewPager != null) {
            currentPosition = viewPager!!.currentItem
        }
        return currentPosition
    }

    /**
     * Sets only titleColor. Among the handlers, subTitleColor is changed only by
     * restoreTextColors.
     */
    override fun onTitleColorSelected(str: String) {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.titleColor = str
        dataListener?.notifyChanged(currentPosition, UPDATE_COLOR)
    }

    /**
     * An empty itemList is ignored, so the options cannot be cleared to nothing through this path.
     */
    override fun onOptionsChanged(itemList: MutableList<WiEditItemProPertyInfo>) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            if (itemList.isNotEmpty()) {
                // Keeps only each entry's itemValue, in order, so three entries give a list of
                // three values.
                val optionList = itemList.flatMap { listOf(it.itemValue) }
                val bean = adapter?.getItem(currentPosition)
                bean?.setOptionList(optionList)
                dataListener?.notifyChanged(currentPosition, UPDATE_SELECT_OPTION)
            }
        }
    }

    override fun onPowerStatusSelected(status: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.powerStatus = status
            dataListener?.notifyChanged(currentPosition, UPDATE_APP_ICON)
        }
    }

    /**
     * Name, package and openUrl are written together, so all three come from the same pick.
     */
    override fun onAppPicked(item: WiAppInfo) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.appName = item.appName
            bean?.packageName = item.packageName
            bean?.openUrl = item.openUrl
            dataListener?.notifyChanged(currentPosition, UPDATE_APP_NAME)
        }
    }

    /**
     * An empty list is not stored empty. The snapshot's bgImage, or an empty string when that is
     * null, is first appended to the caller's own list, so the stored list has at least one entry.
     * No notification is sent.
     */
    override fun onListChanged(newList: MutableList<String>) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            if (newList.isEmpty()) {
                newList.add(items[currentPosition].bgImage ?: "")
            }

            val bean = adapter?.getItem(currentPosition)
            bean?.setImgList(newList)
        }
    }

    override fun onTextSizeChanged(size: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.autoSize = size
            dataListener?.notifyChanged(currentPosition, UPDATE_SEEKBAR_TEXT_SIZE)
        }
    }

    /**
     * Stores the value resolved by LocalImageResolver, not the raw itemValue; a null item passes
     * null to the resolver. Like onMusicSelected, it has no items guard.
     */
    override fun onFontSelected(item: WiEditItemProPertyInfo?) {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.titleFont = LocalImageResolver.getInstance().resolveFont(item?.itemValue)
        dataListener?.notifyChanged(currentPosition, UPDATE_FONT)
    }

    override fun onMusicSelected(item: WiEditItemProPertyInfo?) {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.music = LocalImageResolver.getInstance().resolveMusic(item?.itemValue)
        dataListener?.notifyChanged(currentPosition, UPDATE_MUSIC)
    }

    /**
     * Crops to the caller's size rather than cropWidth and cropHeight. The image goes to
     * contentLocalImage only, and the background and style fields are left as they are.
     */
    override fun pickContentImage(width: Int, height: Int) {
        PermissionHelper.requestStoragePermission(activity!!.supportFragmentManager, object : PermissionHelper.PermissionCallback {
            override fun success() {

                activity!!.launchPicker(width, height, 1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        val currentPosition = getCurrentPosition()
                        val bean = adapter?.getItem(currentPosition)
                        bean?.contentLocalImage = result?.get(0)?.availablePath
                        dataListener?.notifyChanged(currentPosition, UPDATE_CONTENT_IMG)
                    }
                    override fun onCancel() {}
                })
            }

            override fun fail() = Unit
        })
    }

    /**
     * Writes the same timeRepeatIndex as onTimeSelected but leaves dateMillis alone.
     */
    override fun onTimeRepeatSelected(type: Int, index: Int) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.timeRepeatIndex = index
            dataListener?.notifyChanged(currentPosition, UPDATE_TIME_RESET)
        }
    }

    /**
     * Each open*ColorPicker method shows a new dialog under the same "dialog" tag and registers
     * this presenter with its own key.
     */
    override fun openTitleColorPicker() {
        val dialog: WiColorPickerDialog = WiColorPickerDialog.newInstance()
        dialog.setPickListener(this, UPDATE_COLOR)
        dialog.show(activity!!.supportFragmentManager, "dialog")
    }

    /**
     * Chooses the crop size for background and border picks. "1" and "2" select their own pairs,
     * and any other value, null included, uses the size138a and size138b pair. Call this before
     * pickBackgroundImage or pickBorderImage, or the crop stays 0 by 0.
     */
    fun applyWidgetSize(sizeType: String?) {
        currentType = sizeType
        if (currentType == "1") {
            cropWidth = WidgetLayout.WidgetSizes.instance.size295
            cropHeight = WidgetLayout.WidgetSizes.instance.size138c
        } else if (currentType == "2") {
            cropWidth = WidgetLayout.WidgetSizes.instance.size191
            cropHeight = WidgetLayout.WidgetSizes.instance.size200
        } else {
            cropWidth = WidgetLayout.WidgetSizes.instance.size138a
            cropHeight = WidgetLayout.WidgetSizes.instance.size138b
        }
    }

    /**
     * Blanks colour and image, then restores the first non-blank snapshot value in the order
     * bgColor, bgImage, styleLocalImage. For example, if the snapshot bgColor is blank and its
     * bgImage is set, only bgImage returns. The current styleLocalImage is not blanked first, so
     * it keeps its value unless the third branch overwrites it.
     */
    override fun restoreBackground() {
        val currentPosition = getCurrentPosition()
        clearBgColor()
        clearBgImageValue()
        if (items.isNotEmpty()) {
            if (!items[currentPosition].bgColor.isNullOrBlank()) {
                val bean = adapter?.getItem(currentPosition)
                bean?.bgColor = items[currentPosition].bgColor
            } else {
                if (!items[currentPosition].bgImage.isNullOrBlank()) {
                    val bean = adapter?.getItem(currentPosition)
                    bean?.bgImage = items[currentPosition].bgImage
                } else {
                    if (!items[currentPosition].styleLocalImage.isNullOrBlank()) {
                        val bean = adapter?.getItem(currentPosition)
                        bean?.styleLocalImage = items[currentPosition].styleLocalImage
                    }

                }
            }
            dataListener?.notifyChanged(currentPosition, UPDATE_BG_DELETE)
        }
    }

    /**
     * Clears the image before setting the colour. clearBorderImage touches only borderImage, so
     * this order does not change the result.
     */
    override fun onBorderColorSelected(str: String) {
        val currentPosition = getCurrentPosition()
        clearBorderImage()
        val bean = adapter?.getItem(currentPosition)
        bean?.borderColor = str
        dataListener?.notifyChanged(currentPosition, UPDATE_BORDER_COLOR)
    }

    fun clearBorderColor() {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.borderColor = ""
    }

    fun clearBgImageValue() {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.bgImage = ""
    }

    /**
     * Stores a String taken from the Editable at this moment, so each later edit of the field
     * needs another call.
     */
    override fun onTitleTextChanged(editable: Editable?) {
        if (items.isNotEmpty()) {
            val index = getCurrentPosition()
            val bean = adapter?.getItem(index)
            bean?.title = editable.toString()
            dataListener?.notifyChanged(index, UPDATE_INPUT_TITLE)
        }
    }

    fun setViewPager(viewPagerTab: ViewPager2) {
        this.viewPager = viewPagerTab
    }

    override fun openBorderColorPicker() {
        val dialog: WiColorPickerDialog = WiColorPickerDialog.newInstance()
        dialog.setPickListener(this, UPDATE_BORDER_COLOR)
        dialog.show(activity!!.supportFragmentManager, "dialog")
    }

    override fun openBgColorPicker() {
        val dialog: WiColorPickerDialog = WiColorPickerDialog.newInstance()
        dialog.setPickListener(this, UPDATE_BG_COLOR)
        dialog.show(activity!!.supportFragmentManager, "dialog")
    }

    /**
     * Hands the choice straight to the listener, without touching any bean or checking items.
     */
    override fun onLocationPicked(slot: WiTypeInfo?, info: WiCityInfo, menu: Int) {

        if(null != dataListener){
            dataListener!!.onLocationChanged(slot,info,menu)
        }
    }

    /**
     * The bean changes at once, but the notification is posted 10 ms later on the pager's UI
     * queue. The index is captured now, so the notification targets the edited page even if the
     * pager moves. Without a pager, nothing is posted.
     */
    override fun onSubtitleChanged(extractTitle: Editable?) {
        if (items.isNotEmpty()) {
            val index = getCurrentPosition()
            val bean = adapter?.getItem(index)
            bean?.subTitle = extractTitle.toString()
            viewPager?.postDelayed({
                dataListener?.notifyChanged(index, UPDATE_INPUT_SUB_TITLE)
            }, 10)

        }
    }

    /**
     * A null loopTime is passed to setLoopTime as is.
     */
    override fun onLoopTimeSelected(loopTime: Long?) {
        if (items.isNotEmpty()) {
           val currentPosition = getCurrentPosition()
           val bean = adapter?.getItem(currentPosition)
           bean?.setLoopTime(loopTime)
           dataListener?.notifyChanged(currentPosition, UPDATE_LOOP_TIME)
        }
    }

    override fun onTodosChanged(itemList: MutableList<WiEditToDoInfo>) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.todoList = itemList
            dataListener?.notifyChanged(currentPosition, UPDATE_MATTERS)
        }
    }

    /**
     * Only type 100 pages drop their style image when a background colour or image is chosen;
     * other types keep it alongside the background.
     */
    fun clearStyleImageIfType() {
        val currentPosition = getCurrentPosition()
        if (adapter?.getItem(currentPosition)?.type == 100) {
            clearStyleLocalImage()
        }
    }

    /**
     * Uses the same crop size as the background pick. The new image blanks borderColor, so only
     * one border source stays set.
     */
    override fun pickBorderImage() {

        PermissionHelper.requestStoragePermission(activity!!.supportFragmentManager, object : PermissionHelper.PermissionCallback {
            override fun success() {

                activity!!.launchPicker(cropWidth, cropHeight, 1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        val pos = getCurrentPosition()
                        val bean = adapter?.getItem(pos)
                        bean?.borderImage = result?.get(0)?.availablePath
                        clearBorderColor()
                        dataListener?.notifyChanged(pos, UPDATE_BORDER_IMG)
                    }
                    override fun onCancel() {}
                })
            }
            override fun fail() = Unit
        })
    }

    fun clearStyleLocalImage() {
        val currentPosition = getCurrentPosition()
        val bean = adapter?.getItem(currentPosition)
        bean?.styleLocalImage = ""
    }

    override fun onOfflineTimeChanged(timeInMillis: String) {
        if (items.isNotEmpty()) {
            val currentPosition = getCurrentPosition()
            val bean = adapter?.getItem(currentPosition)
            bean?.offLineTime = timeInMillis
            dataListener?.notifyChanged(currentPosition, UPDATE_OFFLINE_TIME)
        }
    }

    /**
     * Unlike the other restore methods, nothing is blanked first. A blank snapshot colour leaves
     * the current colour in place, so a title colour chosen in the editor survives if the snapshot
     * had none. Title and subtitle colours are restored independently.
     */
    override fun restoreTextColors() {
        val currentPosition = getCurrentPosition()
        if (items.isNotEmpty()) {
            if (!items[currentPosition].titleColor.isNullOrBlank()) {
                val bean = adapter?.getItem(currentPosition)
                bean?.titleColor = items[currentPosition].titleColor
            }
            if (!items[currentPosition].subTitleColor.isNullOrBlank()) {
                val bean = adapter?.getItem(currentPosition)
                bean?.subTitleColor = items[currentPosition].subTitleColor
            }
            dataListener?.notifyChanged(currentPosition, UPDATE_COLOR_DELETE)
        }
    }
}
