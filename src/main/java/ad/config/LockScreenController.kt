/*
 * Reacts to battery and screen events as a singleton BatteryMonitor listener, choosing between the
 * WiLockActivity lock screen and the floating widget for the charging animation. Both require
 * charge animation enabled and a non-blank charge URL in AppSettings. The lock activity also needs
 * the keyguard to be locked, and the floating widget on power connect needs overlay permission.
 * The KeyguardManager is fetched once in init from the AppEnvironment context.
 */
package ad.config

import android.app.KeyguardManager
import android.content.Context
import app.battery.BatteryMonitor
import app.floating.FloatingWidgetManager
import app.floating.PermissionChecker
import app.settings.AppSettings
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiLockActivity
import environment.AppEnvironment
import text.StringUtils

class LockScreenController : BatteryMonitor.BatteryStateListener {

    interface LockSlideListener {
        fun onScroll(context: Context, position: Float, status: Int)
    }

    private var keyguardManager: KeyguardManager? = null

    /**
     * The two checks are independent, so with the keyguard locked and overlay permission granted,
     * both the floating widget and the lock activity are started.
     */
    override fun onPowerConnected(context: Context) {
        if (!StringUtils.isBlank(AppSettings.getChargeUrl()) && AppSettings.getIsChargeAnim()
            && PermissionChecker.canDrawOverlays(context)) {
            FloatingWidgetManager.show()
        }
        val km = keyguardManager
        if (km != null && km.isKeyguardLocked && AppSettings.getIsChargeAnim()
            && !StringUtils.isBlank(AppSettings.getChargeUrl())) {
            WiLockActivity.start(context)
        }
    }

    /**
     * The battery level is passed as the position argument of the slide listener's onScroll.
     */
    override fun onBatteryChanged(context: Context, level: Float, status: Int) {
        listener?.onScroll(context, level, status)
        // 充电状态变化时刷新浮窗
        FloatingWidgetManager.refresh()
    }

    /** 判断当前是否为安全锁屏 */
    fun isSecureLock(): Boolean {
        return BatteryMonitor.isSecureLock(AppEnvironment.getContext())
    }

    /** 取消锁屏效果 */
    fun dismissLock() {
        WiLockActivity.finishExisting()
        FloatingWidgetManager.dismiss()
    }

    override fun onPowerDisconnected(context: Context) {
        dismissLock()
    }

    /**
     * Screen off hides the floating widget instead of dismissing it, so onUserPresent or
     * onScreenOn can restore it.
     */
    override fun onScreenOff(context: Context) {
        WiLockActivity.finishExisting()
        FloatingWidgetManager.hide()
    }

    override fun onUserPresent(context: Context) {
        if (!isSecureLock()) {
            dismissLock()
            return
        }
        FloatingWidgetManager.restore()
    }

    /**
     * A non-secure lock dismisses everything; with a secure lock, the activity starts when the
     * keyguard is locked and the charge settings allow it, and otherwise the floating widget is
     * restored.
     */
    override fun onScreenOn(context: Context) {
        if (!isSecureLock()) {
            dismissLock()
            return
        }
        val km = keyguardManager
        if (km != null && km.isKeyguardLocked && AppSettings.getIsChargeAnim()
            && !StringUtils.isBlank(AppSettings.getChargeUrl())) {
            WiLockActivity.start(context)
        } else {
            FloatingWidgetManager.restore()
        }
    }

    var listener: LockSlideListener? = null
    companion object {
        const val TAG = "Corwin"

        @Volatile
        private var instance: LockScreenController? = null

        /**
         * 获取单例实例（线程安全）
         * @return LockScreenController? 实例
         */
        fun getInstance(): LockScreenController? {
            if (instance == null) {
                synchronized(LockScreenController::class.java) {
                    if (instance == null) {
                        instance = LockScreenController()
                    }
                }
            }
            return instance
        }
    }

    init {
        val context = AppEnvironment.getContext()
        keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }
}
