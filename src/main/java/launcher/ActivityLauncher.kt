package launcher

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Starts an activity for its result through the Activity Result API and hands the result code and
 * data to the callback given with the launch. Create it while the owner is being set up (before it
 * is started), as the API requires.
 */
class ActivityLauncher private constructor(caller: ActivityResultCaller) {
    constructor(fragment: Fragment) : this(fragment as ActivityResultCaller)
    constructor(activity: ComponentActivity) : this(activity as ActivityResultCaller)

    private var callback: ((Int, Intent?) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val pending = callback
        callback = null
        pending?.invoke(result.resultCode, result.data)
    }

    fun launch(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit) {
        this.callback = callback
        launcher.launch(intent)
    }

    fun launch(intent: Intent) = launch(intent) { _, _ -> }
}
