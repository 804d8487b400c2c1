/*
 * Singleton that receives app foreground and background events, passes each to the optional
 * listener first and then refreshes the home-screen widgets through WidgetUpdater.
 */
package ad.config

import android.content.Context
import app.battery.AppLifecycleMonitor
import app.settings.WidgetUpdater

class LockAdLifecycleHandler : AppLifecycleMonitor.LifecycleCallbacks {

    interface LifecycleListener {
        fun onForeground(context: Context) {}
        fun onBackground(context: Context) {}
    }

    override fun onForeground(context: Context) {
        listener?.onForeground(context)
        notifyLockScreen()
    }

    override fun onBackground(context: Context) {
        listener?.onBackground(context)
        notifyLockScreen()
    }

    var listener: LifecycleListener? = null

    fun notifyLockScreen() {
        // 更新桌面小部件
        WidgetUpdater.loadAndUpdate()
    }
    companion object {
        const val TAG = "Corwin"

        @Volatile
        private var instance: LockAdLifecycleHandler? = null

        /**
         * 获取单例实例（线程安全）
         * @return LockAdLifecycleHandler? 实例
         */
        fun getInstance(): LockAdLifecycleHandler? {
            // Double-checked locking: the @Volatile field and the second null check under the
            // class lock make concurrent first calls create a single instance; later calls skip
            // the lock.
            if (instance == null) {
                synchronized(LockAdLifecycleHandler::class.java) {
                    if (instance == null) {
                        instance = LockAdLifecycleHandler()
                    }
                }
            }
            return instance
        }
    }
}
