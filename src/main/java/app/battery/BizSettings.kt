/*
 * Keeps the app's persistent settings in one MMKV store: privacy consent, upgrade counters,
 * per-ad-type show counts and times, and smoking cost figures. Each upper-case property is
 * delegated to a typed MMKV accessor that returns its declared default until it is first written.
 * The lower-case properties and get/set functions at the end forward to those same properties, so
 * both names read and write one stored value.
 */
package app.battery

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVOwner

// The property names double as the MMKV storage keys.
object BizSettings : MMKVOwner("super_lib_biz") {

    /**
     * Replaces the owner's default store with one opened in multi-process mode under the ID passed
     * to MMKVOwner, so values written here are visible to other processes of the app that open the
     * same ID.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /** 隐私协议 */
    @JvmStatic
    var PRIVACY_ADVISE by mmkvBool(false)

    /** 升级次数 */
    @JvmStatic
    var UPGRADE_COUNT by mmkvInt(0)

    /** 当前版本号 */
    @JvmStatic
    var CURRENT_VERSION_CODE by mmkvInt(0)

    /** 升级版本时间 */
    @JvmStatic
    var UPGRADE_VERSION_TIME by mmkvString("")

    /**激励次数*/
    @JvmStatic
    var AD_TYPE_JI_LI_COUNT by mmkvInt(0)

    /**激励时间*/
    @JvmStatic
    var AD_TYPE_JI_LI__TIME by mmkvString("")

    /**插屏冷启动展示Count*/
    @JvmStatic
    var AD_TYPE_CHA_PING_COLDER_COUNT by mmkvInt(0)

    /**插屏冷启动展示Time*/
    @JvmStatic
    var AD_TYPE_CHA_PING_COLDER_TIME by mmkvString("")

    /**插屏热启动展示Count*/
    @JvmStatic
    var AD_TYPE_CHA_PING_HOT_COUNT by mmkvInt(0)

    /**插屏热启动展示Time*/
    @JvmStatic
    var AD_TYPE_CHA_PING_HOT_TIME by mmkvString("")

    /**抽烟的时间*/
    @JvmStatic
    var SMOKE_TIME by mmkvString("")

    /**抽烟的花费*/
    @JvmStatic
    var SMOKE_MONEY_SUM by mmkvString("0.0")

    /**抽烟的数量*/
    @JvmStatic
    var SMOKE_COUNT by mmkvString("0")

    /**抽的烟品牌*/
    @JvmStatic
    var SMOKE_NAME by mmkvString("中华")

    /**损失多少油*/
    @JvmStatic
    var SMOKE_OIL_SUM by mmkvString("0.00")

    /**抽烟扣除油*/
    @JvmStatic
    var SMOKE_OIL by mmkvString("12.00")

    /**抽烟的价格*/
    @JvmStatic
    var SMOKE_MONEY by mmkvString("2.5")

    // Callers' names for the values above (the keys stay the upper-case names)
    @JvmStatic var upgradeCount: Int get() = UPGRADE_COUNT; set(v) { UPGRADE_COUNT = v }
    @JvmStatic var upgradeVersionTime: String get() = UPGRADE_VERSION_TIME; set(v) { UPGRADE_VERSION_TIME = v }
    /**
     * Only a setter is offered for the version code, so reading it goes through
     * CURRENT_VERSION_CODE directly.
     */
    @JvmStatic fun setCurrentVersionCode(v: Int) { CURRENT_VERSION_CODE = v }
    @JvmStatic fun getAdJiLiCount() = AD_TYPE_JI_LI_COUNT
    @JvmStatic fun setAdJiLiCount(v: Int) { AD_TYPE_JI_LI_COUNT = v }
    @JvmStatic fun getAdJiLiTime() = AD_TYPE_JI_LI__TIME
    @JvmStatic fun setAdJiLiTime(v: String) { AD_TYPE_JI_LI__TIME = v }
    @JvmStatic fun getAdChaPingColderCount() = AD_TYPE_CHA_PING_COLDER_COUNT
    @JvmStatic fun setAdChaPingColderCount(v: Int) { AD_TYPE_CHA_PING_COLDER_COUNT = v }
    @JvmStatic fun getAdChaPingColderTime() = AD_TYPE_CHA_PING_COLDER_TIME
    @JvmStatic fun setAdChaPingColderTime(v: String) { AD_TYPE_CHA_PING_COLDER_TIME = v }
    @JvmStatic fun getAdChaPingHotCount() = AD_TYPE_CHA_PING_HOT_COUNT
    @JvmStatic fun setAdChaPingHotCount(v: Int) { AD_TYPE_CHA_PING_HOT_COUNT = v }
    @JvmStatic fun getAdChaPingHotTime() = AD_TYPE_CHA_PING_HOT_TIME
    @JvmStatic fun setAdChaPingHotTime(v: String) { AD_TYPE_CHA_PING_HOT_TIME = v }
    /**
     * Smoking amounts and counts are stored as strings (defaults such as "0.0", "12.00" and
     * "2.5"), so callers must parse them before doing arithmetic and format them again before
     * writing back.
     */
    @JvmStatic var smokeTime: String get() = SMOKE_TIME; set(v) { SMOKE_TIME = v }
    @JvmStatic var smokeMoneySum: String get() = SMOKE_MONEY_SUM; set(v) { SMOKE_MONEY_SUM = v }
    @JvmStatic var smokeCount: String get() = SMOKE_COUNT; set(v) { SMOKE_COUNT = v }
    @JvmStatic var smokeName: String get() = SMOKE_NAME; set(v) { SMOKE_NAME = v }
    @JvmStatic var smokeOilSum: String get() = SMOKE_OIL_SUM; set(v) { SMOKE_OIL_SUM = v }
    @JvmStatic var smokeOil: String get() = SMOKE_OIL; set(v) { SMOKE_OIL = v }
    @JvmStatic var smokeMoney: String get() = SMOKE_MONEY; set(v) { SMOKE_MONEY = v }
}
