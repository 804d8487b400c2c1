/*
 * Turns shortcut broadcasts into callback calls: both success actions call onSuccess, the update
 * action also shows a toast, and any other action, including a null intent, calls onFailure.
 */
package com.talnovex.androidacts.implement_module_widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils

class WiShortcutReceiver : BroadcastReceiver() {
    /**
     * While unset, broadcasts only produce the update toast.
     */
    var callback: ShortcutCallback? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "add_shortCut_success" -> {
                callback?.onSuccess()
            }

            "update_shortCut_success" -> {
                callback?.onSuccess()
                ToastUtils.showShort("更新图标成功")
            }

            else -> callback?.onFailure()
        }
    }

    interface ShortcutCallback {
        fun onSuccess()
        fun onFailure()
    }

}
