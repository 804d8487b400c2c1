package environment

import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils

/**
 * The application context for code that has none at hand. The Application hands itself over in
 * init; before that, the running Application is read through blankj's Utils.
 */
object AppEnvironment {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun appContext(): Context = application ?: Utils.getApp()

    val appContext: Context get() = appContext()

    @get:JvmName("context")
    val context: Context get() = appContext()

    @JvmStatic
    fun getContext(): Context = appContext()

    /** The context of a Context, View or Fragment; for anything else the application context. */
    @JvmStatic
    fun getContext(owner: Any?): Context = when (owner) {
        is Context -> owner
        is View -> owner.context
        is Fragment -> owner.requireContext()
        else -> appContext()
    }
}

fun requireContext(owner: Any?): Context = AppEnvironment.getContext(owner)
