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
     * Multi-process mode lets every process of the app that opens this ID see the others' writes;
     * opening it in single-process mode elsewhere would break that.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)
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
    @JvmStatic var SKIN_QQ_ALPHA by mmkvFloat(0.4F)
    @JvmStatic var SKIN_WX_ALPHA by mmkvFloat(0.4F)
    @JvmStatic var CHARGE_URL by mmkvString("")
    @JvmStatic var IS_FIRST_OPEN_WALLPAPER by mmkvBoolean(false)

    // 个性化推荐
    @JvmStatic var IS_PERSONAL_RECOMMEND by mmkvBoolean(true)
    @JvmStatic var IS_CHARGE_ANIM by mmkvBoolean(true)
    @JvmStatic var IS_CHARGE_VOICE by mmkvBoolean(false)
    @JvmStatic var LOCAL_URL by mmkvString("")
    @JvmStatic var UPGRADE_COURSE_DIALOG_TIME by mmkvString("")
    @JvmStatic var UPGRADE_COURSE_DIALOG_COUNT by mmkvInt(0)
    @JvmStatic var USER_INFO by mmkvString("")
    @JvmStatic var GO_TO_SET by mmkvBoolean(false)
    @JvmStatic var THEME_CLICKED by mmkvBoolean(false)
    @JvmStatic var SEARCH_HISTORY_KEYWORD by mmkvString("")
    @JvmStatic var IS_SHOW_RED_DOT by mmkvBoolean(false)

    /**
     * Writing the default value makes cleared info read the same as never-set info.
     */
    fun clearUserInfo() {
            USER_INFO = ""
    }

    /**
     * Leaves IS_FIRST_OPEN, USER_INFO and all skin and charge settings untouched.
     */
    fun resetTransientState() {
            IS_FIRST_GUIDE_MAIN_OPEN = false
            // Time and count are cleared together so they never describe different dialog
            // showings.
            UPGRADE_COURSE_DIALOG_TIME = ""
            UPGRADE_COURSE_DIALOG_COUNT = 0
            GO_TO_SET = false
            THEME_CLICKED = false
            IS_SHOW_RED_DOT = false
    }

}
