/*
 * Puts a service into the foreground with an ongoing notification that opens WiMainActivity when
 * tapped. startForegroundNotification registers the channel first. It then builds the notification
 * and passes it to both Service.startForeground and NotificationManager.notify under one id, so
 * the second post updates the same entry instead of adding another. buildNotification and
 * createNotificationChannel each write out the channel id string, so the two literals must change
 * together.
 */
package ad.config

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.route.ResourceLookup
import app.settings.PendingIntentFlags
import com.elvivan.module.res.R
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import environment.AppEnvironment
import java.util.UUID

/**
 * 前台服务通知助手
 * 
 * 职责：
 * - 创建前台服务通知
 * - 管理通知渠道
 * - 处理通知点击事件
 */
object ForegroundNotificationHelper {
    
    /**
     * 启动前台服务通知
     * @param service 服务上下文
     */
    fun startForegroundNotification(service: Service) {
        // The channel must exist before startForeground posts to it, because on Android O and
        // later a notification on an unregistered channel is not shown; registering the same id
        // again does not create a duplicate.
        createNotificationChannel()
        val notification = buildNotification()
        service.startForeground(10007, notification)
        val systemService = AppEnvironment.context.getSystemService(Context.NOTIFICATION_SERVICE)
        val manager = systemService as NotificationManager
        manager.notify(10007, notification)
    }

    /**
     * 构建通知
     * @return 通知对象
     */
    fun buildNotification(): Notification {
        val channelId = "notification_channel_id_10007"
        val builder = NotificationCompat.Builder(AppEnvironment.context, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher_oval)
            setContentTitle("打造属于我的桌面")
            setContentText("建议保留此通知，以便及时更新小组件")
            setWhen(System.currentTimeMillis())
        }

        val intent = Intent(AppEnvironment.context, WiMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        
        // A random request code gives each built notification its own PendingIntent rather than
        // matching an earlier one; the flags come from PendingIntentFlags.
        val pendingIntent = PendingIntent.getActivity(
            AppEnvironment.context,
            UUID.randomUUID().hashCode(),
            intent,
            PendingIntentFlags.getPendingFlag()
        )
        
        val notification = builder.apply {
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_DEFAULT
            // Ongoing stops the user from swiping the notification away while the service runs.
            setOngoing(true)
        }.build()
        
        return notification
    }

    /**
     * 创建通知渠道
     */
    fun createNotificationChannel() {
        val systemService = AppEnvironment.context.getSystemService(Context.NOTIFICATION_SERVICE)
        val manager = systemService as NotificationManager
        // NotificationChannel exists only from API 26; on older versions nothing is registered,
        // and the builder's channel id has no effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = ResourceLookup.resolveName(AppEnvironment.context, R.string.channel_name)
            val channelId = "notification_channel_id_10007"
            val channel = NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = name
            }
            manager.createNotificationChannel(channel)
        }
    }
}
