package app.battery

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVOwner

// The property names double as the MMKV storage keys.
object BizSettings : MMKVOwner("super_lib_biz") {

    /**
     * Opened in multi-process mode so every process of the app shares one store and sees each
     * other's writes. Any other place that opens this same ID should use the same mode, because
     * MMKV does not guard against cross-process access in single-process mode.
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
}
