/*
 * Keeps the app's preferences in one MMKV store that is opened in multi-process mode. Each
 * upper-case property is a delegate that reads and writes its own key in that store. The
 * camel-case properties and the get/set functions below forward to those properties, so Kotlin and
 * Java callers reach the same stored value under either name. clearUserInfo and
 * resetTransientState write defaults back to chosen keys, and the rest stay untouched.
 */
package app.settings

import com.dylanc.mmkv.mmkvBoolean
import com.dylanc.mmkv.mmkvFloat
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVOwner

// Property names double as the MMKV keys, so they must stay as they are
object AppSettings : MMKVOwner("super_implement_module") {
    /**
     * Overrides the owner's store so it opens the constructor's ID with MMKV.MULTI_PROCESS_MODE.
     * Other processes of the app that open the same ID then share these values.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)
    /**
     * The value passed to each delegate is what a read returns while its key has never been
     * written. Here a fresh install reads false.
     */
    @JvmStatic var IS_FIRST_OPEN by mmkvBoolean(false)
    @JvmStatic var IS_FIRST_GUIDE_MAIN_OPEN by mmkvBoolean(false)

    @JvmStatic var KEY_FILE_PATH by mmkvString("")
    @JvmStatic var WALLPAPER_IS_HAVE_VOICE by mmkvBoolean(false)
    @JvmStatic var WALLPAPER_IS_LOSS_AUDIO_FOCUS by mmkvBoolean(false)
    @JvmStatic var IS_OPEN_SKIN by mmkvBoolean(true)
    @JvmStatic var SKIN_CHECKED_QQ by mmkvBoolean(false)
    @JvmStatic var SKIN_CHECKED_WX by mmkvBoolean(false)
    @JvmStatic var SKIN_QQ_URL by mmkvString("")

    @JvmStatic var SKIN_WX_URL by mmkvString("")
    /**
     * A fresh install reads 0.4 for both skin alphas until a setter stores something else.
     */
    @JvmStatic var SKIN_QQ_ALPHA by mmkvFloat(0.4F)
    @JvmStatic var SKIN_WX_ALPHA by mmkvFloat(0.4F)
    @JvmStatic var CHARGE_URL by mmkvString("")
    @JvmStatic var IS_FIRST_OPEN_WALLPAPER by mmkvBoolean(false)

    // 个性化推荐
    @JvmStatic var IS_PERSONAL_RECOMMEND by mmkvBoolean(true)
    @JvmStatic var IS_CHARGE_ANIM by mmkvBoolean(true)
    @JvmStatic var IS_CHARGE_VOICE by mmkvBoolean(false)
    @JvmStatic var LOCAL_URL by mmkvString("")
    /**
     * The time is kept as a string, and the empty default means none has been recorded yet.
     */
    @JvmStatic var UPGRADE_COURSE_DIALOG_TIME by mmkvString("")
    /**
     * This counter starts at 0, and resetTransientState sets it back to 0.
     */
    @JvmStatic var UPGRADE_COURSE_DIALOG_COUNT by mmkvInt(0)
    @JvmStatic var USER_INFO by mmkvString("")
    @JvmStatic var GO_TO_SET by mmkvBoolean(false)
    @JvmStatic var THEME_CLICKED by mmkvBoolean(false)
    @JvmStatic var SEARCH_HISTORY_KEYWORD by mmkvString("")
    @JvmStatic var IS_SHOW_RED_DOT by mmkvBoolean(false)

    // Callers' names for the values above (the keys stay the upper-case names)
    @JvmStatic var isChargeAnim: Boolean get() = IS_CHARGE_ANIM; set(v) { IS_CHARGE_ANIM = v }
    /**
     * Kotlin turns the isChargeAnim property into isChargeAnim() and setChargeAnim() on the JVM.
     * These explicit functions add getIsChargeAnim and setIsChargeAnim without a signature clash,
     * and all four reach the IS_CHARGE_ANIM key.
     */
    @JvmStatic fun getIsChargeAnim() = IS_CHARGE_ANIM
    @JvmStatic fun setIsChargeAnim(v: Boolean) { IS_CHARGE_ANIM = v }
    @JvmStatic var isChargeVoice: Boolean get() = IS_CHARGE_VOICE; set(v) { IS_CHARGE_VOICE = v }
    @JvmStatic fun getChargeUrl() = CHARGE_URL
    @JvmStatic fun setChargeUrl(v: String) { CHARGE_URL = v }
    @JvmStatic var isOpenSkin: Boolean get() = IS_OPEN_SKIN; set(v) { IS_OPEN_SKIN = v }
    @JvmStatic fun getIsOpenSkin() = IS_OPEN_SKIN
    @JvmStatic fun setIsOpenSkin(v: Boolean) { IS_OPEN_SKIN = v }
    @JvmStatic fun getSkinCheckedQq() = SKIN_CHECKED_QQ
    @JvmStatic fun setSkinCheckedQq(v: Boolean) { SKIN_CHECKED_QQ = v }
    @JvmStatic fun getSkinCheckedWx() = SKIN_CHECKED_WX
    @JvmStatic fun setSkinCheckedWx(v: Boolean) { SKIN_CHECKED_WX = v }
    @JvmStatic fun getSkinQqUrl() = SKIN_QQ_URL
    @JvmStatic fun setSkinQqUrl(v: String) { SKIN_QQ_URL = v }
    @JvmStatic fun getSkinWxUrl() = SKIN_WX_URL
    @JvmStatic fun setSkinWxUrl(v: String) { SKIN_WX_URL = v }
    @JvmStatic fun getSkinQqAlpha() = SKIN_QQ_ALPHA
    @JvmStatic fun setSkinQqAlpha(v: Float) { SKIN_QQ_ALPHA = v }
    @JvmStatic fun getSkinWxAlpha() = SKIN_WX_ALPHA
    @JvmStatic fun setSkinWxAlpha(v: Float) { SKIN_WX_ALPHA = v }
    @JvmStatic var keyFilePath: String get() = KEY_FILE_PATH; set(v) { KEY_FILE_PATH = v }
    @JvmStatic var wallpaperIsHaveVoice: Boolean get() = WALLPAPER_IS_HAVE_VOICE; set(v) { WALLPAPER_IS_HAVE_VOICE = v }
    @JvmStatic fun isFirstOpenWallpaper() = IS_FIRST_OPEN_WALLPAPER
    @JvmStatic fun setFirstOpenWallpaper(v: Boolean) { IS_FIRST_OPEN_WALLPAPER = v }
    @JvmStatic fun isFirstGuideMainOpen() = IS_FIRST_GUIDE_MAIN_OPEN
    @JvmStatic fun setFirstGuideMainOpen(v: Boolean) { IS_FIRST_GUIDE_MAIN_OPEN = v }
    @JvmStatic fun setLocalUrl(v: String) { LOCAL_URL = v }
    @JvmStatic fun getSearchHistoryKeyword() = SEARCH_HISTORY_KEYWORD
    @JvmStatic fun setSearchHistoryKeyword(v: String) { SEARCH_HISTORY_KEYWORD = v }
    @JvmStatic var themeClicked: Boolean get() = THEME_CLICKED; set(v) { THEME_CLICKED = v }
    @JvmStatic var goToSet: Boolean get() = GO_TO_SET; set(v) { GO_TO_SET = v }
    @JvmStatic var isShowRedDot: Boolean get() = IS_SHOW_RED_DOT; set(v) { IS_SHOW_RED_DOT = v }
    @JvmStatic var upgradeCourseDialogTime: String get() = UPGRADE_COURSE_DIALOG_TIME; set(v) { UPGRADE_COURSE_DIALOG_TIME = v }
    @JvmStatic var upgradeCourseDialogCount: Int get() = UPGRADE_COURSE_DIALOG_COUNT; set(v) { UPGRADE_COURSE_DIALOG_COUNT = v }

    /**
     * This writes the empty string, which is also the delegate default. A later read cannot tell a
     * cleared user from one never stored.
     */
    fun clearUserInfo() {
            USER_INFO = ""
    }

    /**
     * Sets six keys back to their declared defaults, each as a separate write. IS_FIRST_OPEN,
     * skin, charge, URL, search and USER_INFO values keep whatever they held.
     */
    fun resetTransientState() {
            IS_FIRST_GUIDE_MAIN_OPEN = false
            UPGRADE_COURSE_DIALOG_TIME = ""
            UPGRADE_COURSE_DIALOG_COUNT = 0
            GO_TO_SET = false
            THEME_CLICKED = false
            IS_SHOW_RED_DOT = false
    }

}
