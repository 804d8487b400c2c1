/*
 * Reads the battery's remaining charge as a percentage through the system BatteryManager, and
 * stores a lock screen slide listener on the LockScreenController singleton.
 */
package app.settings

import android.content.Context
import android.os.BatteryManager
import ad.config.LockScreenController

object BatteryHelper {
    fun getBatteryLevel(mContext: Context?): Int {
        // A null context gives null here, and the cast to the non-null BatteryManager then throws.
        val mBatteryManager =
            mContext?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val power = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val averageCurrent = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
        val current = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)

        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun registerListener(listener: LockScreenController.LockSlideListener?) {
        LockScreenController.getInstance()?.listener = listener
    }
}
