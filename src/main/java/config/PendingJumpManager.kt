package config

import com.elvivan.lib_common_new.bean.ReloadingBean

/**
 * The function picked on a guide page, kept until the home screen opens it once.
 */
object PendingJumpManager {
    @JvmStatic
    var pendingBean: ReloadingBean? = null
}
