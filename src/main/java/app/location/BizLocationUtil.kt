/*
 * Wraps the app's location permission and lookup helpers. showPermissionDialog reports success at
 * once when permission is already held; otherwise it shows a confirm dialog whose confirm button
 * goes through requestPermission and whose cancel button reports fail. createLocationRequest sets
 * up the shared LocationTracker's request, and reverseGeocode turns coordinates into a short area
 * name.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.PermissionUtils
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import permission.NeedPermission as NeedsPermission

object BizLocationUtil {
    /**
     * Blankj's vararg isGranted returns true only when every listed permission is granted, so fine
     * and coarse location must both be held.
     */
    fun hasLocationPermission(): Boolean =
        PermissionUtils.isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )


    fun showPermissionDialog(supportFragmentManager: FragmentManager, callback: PermissionCallback) {
        if (hasLocationPermission()) {
            callback.success()
        } else {
            val dialog = ConfirmDialogFragment.newInstance()
            dialog.setTitle("获取位置信息")
            dialog.setMessage("我们需要获取你的位置信息以提供你所在位置的天气数据。若你不授权，将无法提供基于你位置的天气信息，但你仍可手动选择城市。")
            // Confirm goes through the annotated requestPermission, so callback.success runs only
            // along that path.
            dialog.confirmClick("确定") { requestPermission(callback) }
            // Cancel reports failure without asking the system for permission at all.
            dialog.cancelClick("取消") { callback.fail() }
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * 权限由切面在执行方法体前申请
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun requestPermission(callback: PermissionCallback) {
        callback.success()
    }
    
    /**
     * Defaults give continuous updates every 10 s with no distance filter, seeded by the last
     * known fix; accuracy fine and power low are always forced.
     */
    fun createLocationRequest(
        intervalTime: Long = 10_000L, minDistance: Int = 0, onceLocation: Boolean = false, lastKnown: Boolean = true
    ): LocationTracker {
        // The tracker is shared, so each call overwrites the settings every other user of it sees;
        // `!!` throws if getInstance returns null.
        val tracker = LocationTracker.getInstance()!!
        tracker.request = tracker.request.withAccuracy(Criteria.ACCURACY_FINE)
            .withPowerRequirement(Criteria.POWER_LOW)
            .withIntervalTime(intervalTime)
            .withMinDistance(minDistance)
            .withOnceLocation(onceLocation)
            .withLastKnown(lastKnown)
        return tracker
    }

    /**
     * 逆地理编码
     */
    fun reverseGeocode(context: Context, latitude: Double, longitude: Double, maxResult: Int = 1): String {
        val geocoder = Geocoder(context)
        val listAdds = geocoder.getFromLocation(latitude, longitude, maxResult)
        // Only the first result is used, e.g. adminArea "Guangdong" and subLocality "Tianhe" give
        // "GuangdongTianhe"; a null field adds nothing, and no results give "". Geocoder can block
        // and throw IOException, which is not caught here.
        return if (listAdds.isNullOrEmpty()) "" else listAdds[0].adminArea.orEmpty() + listAdds[0].subLocality.orEmpty()
    }

    interface PermissionCallback {
        fun success()
        fun fail()
    }
}
