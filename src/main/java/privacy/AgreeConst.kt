package privacy

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBoolean
import com.tencent.mmkv.MMKV

/**
 * Whether the user has agreed to the privacy and user agreement. Kept in MMKV, so the splash asks
 * only once.
 */
object AgreeConst : MMKVOwner("CS_AgreeConst") {
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    @JvmStatic
    var isAgree by mmkvBoolean(false)
}
