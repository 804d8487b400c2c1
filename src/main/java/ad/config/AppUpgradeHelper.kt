/*
 * Top-level helpers that drive the app upgrade flow: checking the server for an update, showing
 * the upgrade dialog, showing download progress as a notification and dismissing the dialog.
 * checkUpdate reports its result through AppUpdateCallback, and the caller then passes an
 * AppUpdate to showUpgradeDialog. The dialog and the download callback are kept in top-level
 * mutable state (currentDialog and holder) so that dismissUpgradeDialog can close the same dialog
 * later. For non-forced updates, a per-day prompt counter kept in BizSettings limits how often the
 * dialog appears.
 */
package ad.config

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.battery.BizSettings
import app.battery.DateUtils2
import app.battery.UpdateCallback
import app.settings.PendingIntentFlags
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.module.res.R
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.export_module_widget.provider.MainProvider
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.lib_biz.base.CoreAppDelegate
import com.talnovex.androidacts.lib_biz.widget.dialog.AppUpgradeDialogFragment
import config.ConfigStore
import dialog.launch.holder
import environment.AppEnvironment
import mvp.BaseView
import app.route.getResString
import callback.Callback
import java.util.UUID

/**
 * Holds the last dialog shown by showUpgradeDialog; it is cleared to null by dismissUpgradeDialog.
 */
var currentDialog: DialogFragment? = null

fun getNotificationManager(context: Context?): NotificationManager {
    // A null context makes this cast throw, so callers must pass a non-null context;
    // showDownloadNotification checks for null first.
    return context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/**
 *展示升级界面
 */
fun showUpgradeDialog(upgrade: AppUpdate, downLoad: UpdateCallback) {
    // A forced update skips the daily counter entirely, so the dialog is shown on every call, as
    // long as the current activity is a FragmentActivity.
    if (upgrade.isForce) {
        (CoreAppDelegate.instance.currentActivity as? FragmentActivity)?.let {
            val dialogFragment = AppUpgradeDialogFragment.newInstance(bundleOf("upgrade" to GsonUtils.toJson(upgrade)))
            holder = downLoad
            currentDialog = dialogFragment
            dialogFragment.show(it.supportFragmentManager, "app_upgrade")
        }
    } else {
        // Counter trace with times=2: with no stored date, the count becomes 1 and the dialog
        // shows; a second call the same day gives dayDiff 0 and count 2, which still shows; the
        // third call gives 3, which is hidden; on a later day the count resets to 0 and the dialog
        // shows again.
        val todayDate = DateUtils2.getTodayDate()
        if (BizSettings.upgradeVersionTime.isNotBlank()) {
            val dayDiff = DateUtils2.daysBetween(
                DateUtils2.parseDate(todayDate),
                DateUtils2.parseDate(BizSettings.upgradeVersionTime)
            )
            if (dayDiff == 0) {
                BizSettings.upgradeCount += 1
            } else {
                // On a new day the count is reset to 0, not 1, so the first prompt of that day is
                // not counted.
                BizSettings.upgradeCount = 0
            }
        } else {
            BizSettings.upgradeVersionTime = todayDate.toString()
            BizSettings.upgradeCount += 1
        }
        // A null times value makes !! throw. The count has already been changed above even when no
        // dialog is shown here.
        if (BizSettings.upgradeCount <= upgrade.times!!) {
            (CoreAppDelegate.instance
                .currentActivity as? FragmentActivity)?.let {
                val dialogFragment = AppUpgradeDialogFragment.newInstance(bundleOf("upgrade" to GsonUtils.toJson(upgrade)))
                holder = downLoad
                currentDialog = dialogFragment
                dialogFragment.show(it.supportFragmentManager, "app_upgrade")
                // The date is stored only when a dialog was actually shown, so if no
                // FragmentActivity is current the old date stays and the count keeps rising.
                BizSettings.upgradeVersionTime = todayDate.toString()
            }
        }
    }
}

/**
 * 展示通知
 */
fun showDownloadNotification(context: Context?, title: String, progress: Int) {
    // Returns without posting anything when there is no context.
    if (context == null) return
    //Android8.0中要求设置NotificationChannel属性
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = AppEnvironment.appContext().getResString(R.string.channel_name)
        // Re-creating a channel with an existing id does not add a second channel, so calling this
        // on every progress update is allowed.
        val notificationChannel =
            NotificationChannel("notification_channel_id_10007", name, NotificationManager.IMPORTANCE_LOW)
        //描述自定义通知渠道信息
        notificationChannel.description = name
        getNotificationManager(context).createNotificationChannel(notificationChannel)
    }

    // The channel id must match the one created above, or the notification will not show on
    // Android 8.0 and above.
    val builder = NotificationCompat.Builder(context, "notification_channel_id_10007")
    val notificationIntent = Intent(AppEnvironment.appContext(), WiMainActivity::class.java)
    // Tapping the notification opens WiMainActivity in a fresh task and clears any existing one.
    notificationIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // A random request code gives each call its own PendingIntent instead of reusing an earlier
    // one.
    val pendingIntent = PendingIntent.getActivity(
        AppEnvironment.appContext(), UUID.randomUUID().hashCode(),
        notificationIntent, PendingIntentFlags.getPendingFlag()
    )
    builder.setContentIntent(pendingIntent)
    ////小图标
    builder.setSmallIcon(R.mipmap.ic_launcher_oval)
    ////通知标题
    builder.setContentTitle(title)
    //////通知内容
    builder.setContentText("")
    //////通知时间
    builder.setWhen(System.currentTimeMillis())
    ////通知方式
    builder.priority = NotificationCompat.PRIORITY_DEFAULT
    //不自动消失
    builder.setAutoCancel(false)
    //不可清除
    builder.setOngoing(true)
    //进度
    //设置进度条
    builder.setProgress(100, progress, false)
    val notification: Notification = builder.build()
    // Every call posts under the same id, so it replaces the earlier notification and the progress
    // bar updates in place.
    getNotificationManager(context).notify(10007, notification)
}

/**
 * 检查更新应用
 */
fun checkUpdate(mView: BaseView, callback: AppUpdateCallback?) {
    // With a blank config value the check returns silently and none of the callback's methods is
    // called.
    if (ConfigStore.getConfigValue().isNullOrBlank()) return
    MainProvider.observeAppUpdate(mView.getMyContext(), mView.bindLifecycleOwner(),
        object : Callback<AppUpdate> {
            override fun onError(t: Throwable) {
                callback?.onFailure(t.message)
            }

            override fun onSuccess(it: AppUpdate) {
                // Both a network error and a successful reply end in exactly one callback call,
                // and the needUpdateFlag decides between onUpdate and onNoUpdate.
                if (it.needUpdateFlag) {
                    callback?.onUpdate(it)
                } else {
                    callback?.onNoUpdate()
                }
            }
        })
}

/**
 *取消弹框显示
 */
fun dismissUpgradeDialog() {
    currentDialog?.let {
        // After dismissing, the reference is cleared, so a second call does nothing.
        currentDialog?.dismissAllowingStateLoss()
        currentDialog = null
    }
}
