/*
 * Records which Activity was most recently created or resumed, through lifecycle callbacks on the
 * Application, and turns the app's first task plus that Activity into a JSON debug string.
 * registerLifecycle has to run first, because collectDebugInfo only reads the weak reference those
 * callbacks write. buildDebugInfo fills "taskInfo" through addTaskInfo and, while the Activity is
 * still reachable, "dump" through addActivityInfo. Any throwable while building gives a fixed
 * fallback message.
 */
package ad.config

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

object ActivityInfoCollector {
    const val TAG = "CustomLog"

    // 以弱引用持有当前 Activity，避免内存泄漏
    var currentActivity: WeakReference<Activity>? = null


    /**
     * Does nothing for a null application. Each call adds one more callback object, so calling it
     * twice registers two trackers.
     */
    @JvmStatic
    fun registerLifecycle(application: Application?) {
        if (application == null) {
            return
        }
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // already tracked
                if (currentActivity?.get() === activity) {
                    return
                }
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Returns an empty string for a null application, not buildDebugInfo's message. With no live
     * Activity, the JSON has only "taskInfo".
     */
    @JvmStatic
    fun collectDebugInfo(application: Application?): String? {
        if (application == null) {
            return ""
        }
        val activity = currentActivity?.get()
        return buildDebugInfo(application, activity)
    }

    /**
     * Gives a shape like {"taskInfo":{"topActivity":...},"dump":{"activity":...,"extras":...}}.
     * Each child object is put into the parent before it is filled, which works because the parent
     * keeps that same object.
     */
    private fun buildDebugInfo(application: Application?, activity: Activity?): String {
        if (application == null) {
            return "application is null"
        }
        try {
            val jsonObject = JSONObject()
            val taskInfoObj = JSONObject()
            jsonObject.put("taskInfo", taskInfoObj)
            addTaskInfo(application, taskInfoObj)
            if (activity != null) {
                val jsonDump = JSONObject()
                jsonObject.put("dump", jsonDump)
                addActivityInfo(activity, jsonDump)
            }
            return jsonObject.toString()
        } catch (throwable: Throwable) {
            return "unable to collect extra information"
        }
    }

    private fun addTaskInfo(application: Application?, json: JSONObject) {
        if (application == null) {
            return
        }
        val sdk = Build.VERSION.SDK_INT
        val appTask = getAppTask(application)
        if (appTask != null) {
            val taskInfo = appTask.taskInfo
            if (taskInfo != null) {
                // The component fields are only written on API 29 and above. Below that,
                // "taskInfo" stays {}.
                if (sdk >= 29) {
                    putSafely(json, "topActivity", taskInfo.topActivity)
                    putSafely(json, "baseActivity", taskInfo.baseActivity)
                    putSafely(json, "origActivity", taskInfo.origActivity)
                }
            }
        }
    }

    /**
     * Takes the first entry of appTasks, or null when the list is null or empty.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getAppTask(application: Context): ActivityManager.AppTask? {
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        return if (tasks == null || tasks.size == 0) null else tasks[0]
    }

    /**
     * Asks for at most one running task. Any exception from the call gives null.
     */
    private fun getRunningTask(application: Context): ActivityManager.RunningTaskInfo? {
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = try {
            am.getRunningTasks(1)
        } catch (e: Exception) {
            return null
        }
        return if (tasks == null || tasks.isEmpty()) null else tasks[0]
    }

    private fun addActivityInfo(activity: Activity?, json: JSONObject) {
        if (activity == null) {
            return
        }
        putSafely(json, "activity", activity)
        // Writes the Bundle's string form, or "" when the Activity has no intent or no extras.
        putSafely(json, "extras", activity.intent?.extras ?: "")
    }

    /**
     * Puts the string form of [value] (an empty string for `null`), ignoring [JSONException].
     */
    private fun putSafely(json: JSONObject, key: String, value: Any?) {
        try {
            // A null value is stored as "", never as JSON null.
            json.put(key, value?.toString() ?: "")
        } catch (ignore: JSONException) {
        }
    }
}
