package launcher

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Starts an activity and hands its result (resultCode, data) to a callback. It may be created at
 * any point of the host's life, because the request goes through a headless fragment added when
 * launch is called.
 */
class ActivityLauncher private constructor(private val managerOf: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun launch(intent: Intent, callback: (Int, Intent?) -> Unit) {
        val manager = managerOf()
        val holder = manager.findFragmentByTag(TAG) as? ResultFragment
            ?: ResultFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
        holder.start(intent, callback)
    }

    class ResultFragment : Fragment() {
        private val callbacks = SparseArray<(Int, Intent?) -> Unit>()
        private var nextRequestCode = 1

        fun start(intent: Intent, callback: (Int, Intent?) -> Unit) {
            val requestCode = nextRequestCode++
            callbacks.put(requestCode, callback)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            val callback = callbacks.get(requestCode) ?: return
            callbacks.remove(requestCode)
            callback(resultCode, data)
        }
    }

    private companion object {
        const val TAG = "activity_launcher_result"
    }
}
