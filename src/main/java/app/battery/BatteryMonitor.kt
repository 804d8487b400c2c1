/*
 * Reads the battery state and passes system broadcasts on to a listener. The static helpers read
 * the sticky ACTION_BATTERY_CHANGED intent once, without subscribing. An instance registers
 * BatteryLevelReceiver after start for battery, screen, unlock and power-plug broadcasts, and
 * forwards each one to the BatteryStateListener. Call start before unregister, because the
 * lateinit fields are set only in start.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryMonitor {
    companion object {
        const val defaultTag = "Quinn"
        fun newInstance(): BatteryMonitor {
            return BatteryMonitor()
        }
        fun getBatteryLevel(context: Context): Float {
            // A null receiver with the sticky battery filter returns the last broadcast intent and
            // subscribes to nothing; the !! below throws if no intent comes back.
            val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                context.registerReceiver(null, ifilter)
            }
            return batteryStatus!!.let { intent ->
                val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                // For level 45 and scale 100, the result is 45 * 1f / 100 * 100 = 45.0. Writing 1f
                // first keeps the division in float. A missing scale defaults to 0, and float
                // division then gives Infinity or NaN rather than throwing.
                level * 1f / scale * 100
            }
        }
        /** True when the keyguard is secured (PIN, pattern or password). */
        fun isSecureLock(context: Context): Boolean {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
            return km.isKeyguardSecure
        }
        fun isCharging(context: Context): Boolean {
            val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                context.registerReceiver(null, ifilter)
            }
            return batteryStatus!!.let { intent ->
                val plugged: Int = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                // Only the AC, USB and wireless plug types return true; the -1 default for a
                // missing extra, and any other value, return false.
                when(plugged) {
                    BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_WIRELESS -> true
                    else -> false
                }
            }
        }
    }
    /**
     * This field and the two below are assigned in start; reading any of them before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var batteryStateListener: BatteryStateListener
    lateinit var batteryLevelReceiver: BatteryLevelReceiver

    fun start(context: Context, listener: BatteryStateListener) {
        this.mContext = context
        this.batteryStateListener = listener
        // The receiver is built before registerReceiver runs, because registration reads this
        // field.
        batteryLevelReceiver = BatteryLevelReceiver(this.batteryStateListener)
        registerReceiver()
    }

    fun unregister() {
        // This must be the same receiver object that was registered; Android throws
        // IllegalArgumentException if it is not registered.
        mContext.unregisterReceiver(batteryLevelReceiver)
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)

            //充电连接
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            // Registration runs after all six actions are added, so the filter is complete when
            // the receiver starts getting broadcasts.
            mContext.registerReceiver(batteryLevelReceiver, intentFilter)
        }
    }
    class BatteryLevelReceiver(val listener: BatteryStateListener) : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || context == null) return
            // Level and scale are read for every action, but only the battery branch uses them;
            // other actions default both to 0.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // This uses the same float formula as getBatteryLevel, so a level of 30 on a
                    // scale of 60 gives 50.0.
                    val percent = 1f * level / scale * 100;
                    listener.onBatteryChanged(context, percent, level)
                }
                Intent.ACTION_SCREEN_OFF -> {
                    listener.onScreenOff(context)
                }
                Intent.ACTION_SCREEN_ON -> {
                    listener.onScreenOn(context)
                }
                Intent.ACTION_USER_PRESENT -> {
                    listener.onUserPresent(context)
                }
                Intent.ACTION_POWER_CONNECTED -> {
                    listener.onPowerConnected(context)
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    listener.onPowerDisconnected(context)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each callback matches one action in the receiver's filter. onBatteryChanged gets both the
     * computed percent and the raw level.
     */
    interface BatteryStateListener {
        fun onBatteryChanged(context: Context, batteryPercent: Float, batteryLevel: Int)

        fun onScreenOn(context: Context)

        fun onScreenOff(context: Context)

        fun onUserPresent(context: Context)

        fun onPowerConnected(context: Context)

        fun onPowerDisconnected(context: Context)
    }
}
