package launcher

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity for its result through the Activity Result API and hands the result code and
 * data to the callback given with the launch. Made while the owner is being set up it registers
 * with the owner; pages also make one later (in initData, once started), and then it registers
 * with the activity's result registry and lets go when the owner is destroyed.
 */
class ActivityLauncher private constructor(caller: ActivityResultCaller) {
    constructor(fragment: Fragment) : this(fragment as ActivityResultCaller)
    constructor(activity: ComponentActivity) : this(activity as ActivityResultCaller)

    private var callback: ((Int, Intent?) -> Unit)? = null

    private val onResult = ActivityResultCallback<ActivityResult> { result ->
        val pending = callback
        callback = null
        pending?.invoke(result.resultCode, result.data)
    }

    private val launcher: ActivityResultLauncher<Intent> = try {
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)
    } catch (late: IllegalStateException) {
        val registry = ((caller as? Fragment)?.requireActivity() ?: caller as ComponentActivity).activityResultRegistry
        registry.register("launcher.ActivityLauncher#" + keys.getAndIncrement(), ActivityResultContracts.StartActivityForResult(), onResult)
            .also { registered ->
                (caller as LifecycleOwner).lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) registered.unregister()
                })
            }
    }

    fun launch(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit) {
        this.callback = callback
        launcher.launch(intent)
    }

    fun launch(intent: Intent) = launch(intent) { _, _ -> }

    private companion object {
        val keys = AtomicInteger()
    }
}
