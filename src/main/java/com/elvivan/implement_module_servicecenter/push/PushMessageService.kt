/*
 * Receives JPush callbacks and logs each message. It resets the app badge to 0 when a notification
 * is opened or dismissed. Alias results drive a retry loop: while the user is logged in, an empty
 * reported alias makes setPushAlias request the user's mobile as alias again, and the new result
 * comes back through onAliasOperatorResult. aliasRetryCount lives in the companion, so every
 * instance shares it, and it caps that loop.
 */
package com.elvivan.implement_module_servicecenter.push

import android.content.Context
import aop.Trace as AspectPoint
import app.user.UserInfoManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils

class PushMessageService : JPushMessageService() {
    
    companion object {
        const val TAG = "PushMessageService"
        /**
         * Counts alias requests since the last non-empty alias or logout. It is reset to 0 when
         * either happens, so the next login starts with five fresh tries.
         */
        private var aliasRetryCount = 0
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        LogUtils.e(TAG, jPushMessage.toString())
        if (!UserInfoManager.isLogin) {
            aliasRetryCount = 0
            return
        }
        setPushAlias(jPushMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, jPushMessage: NotificationMessage?) {
        LogUtils.e(TAG, jPushMessage.toString())
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        LogUtils.e(TAG, customMessage.toString())
        // A custom message whose extra is null or empty ends here. Otherwise the extra is only
        // logged.
        val extra = customMessage?.extra
        if (extra.isNullOrEmpty()) {
            return
        }

        try {
            LogUtils.e(TAG, "开始解析extra json字符串:${customMessage?.extra}")
        } catch (e: Exception) {
            LogUtils.e(TAG, e.toString())
            e.printStackTrace()
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, jPushMessage: NotificationMessage?) {
        LogUtils.e(TAG, jPushMessage.toString())
        JPushInterface.setBadgeNumber(context?.applicationContext, 0)
    }

    override fun onNotifyMessageOpened(context: Context?, jPushMessage: NotificationMessage?) {
        LogUtils.e(TAG, jPushMessage.toString())
        JPushInterface.setBadgeNumber(context?.applicationContext, 0)
    }

    /**
     * 别名为空时重试设置别名，最多5次
     */
    @AspectPoint
    private fun setPushAlias(jPushMessage: JPushMessage?) {
        if (jPushMessage == null) {
            return
        }

        val alias = jPushMessage.alias
        if (alias.isNullOrEmpty()) {
            // Example: after five empty results the count is 5, so later empty results send no
            // request until a non-empty alias or a logout resets it.
            if (aliasRetryCount < 5) {
                aliasRetryCount++
                JPushInterface.setAlias(Utils.getApp(), 0, UserInfoManager.mobile)
            }
        } else {
            aliasRetryCount = 0
            UserInfoManager.userPushAlias = jPushMessage.alias
        }
    }
}
