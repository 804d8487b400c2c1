/*
 * Base for application delegates. Building one stores the Application in the companion and sets up
 * AppEnvironment. Subclasses then forward lifecycle calls to the app and run init tasks through
 * runTask.
 */
package com.talnovex.androidacts.lib_biz.base

import android.app.Application
import android.content.Context
import core.BaseComponent
import core.IAppDelegate
import environment.AppEnvironment
import kotlin.properties.Delegates
import task.InitTask
import com.blankj.utilcode.util.ProcessUtils

abstract class BaseAppDelegate(val app: Application) : IAppDelegate {
    companion object {
        /**
         * Reading instance before any delegate has been built throws IllegalStateException. Each
         * new delegate overwrites it.
         */
        private val appInstanceDelegate = Delegates.notNull<Application>()
        var instance by appInstanceDelegate
    }

    init {
        instance = app
        AppEnvironment.init(app)
    }

    /**
     * When exec is true and the app is a BaseComponent, the task is prepared here and submitted to
     * the app's executor. Otherwise it runs at once on the calling thread.
     */
    fun runTask(task: InitTask, exec: Boolean = true) {
        if (exec && app is BaseComponent) {
            task.prepare(app)
            (app as BaseComponent).executor().submit(task)
        } else {
            task.execute(app)
        }
    }

    override fun attachBaseContext(base: Context) {}

    override fun onCreate() {}

    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        app.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * 仅在主进程中执行init
     */
    fun initIfMainProcess(){
        //主进程只初始化一次
        if(ProcessUtils.isMainProcess()) init()
    }

    override fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        app.unregisterActivityLifecycleCallbacks(callback)
    }

}
