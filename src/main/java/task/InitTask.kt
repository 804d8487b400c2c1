package task

import android.app.Application

/**
 * A start-up task. Run in place through execute, or prepared and then submitted to an executor.
 */
abstract class InitTask : Runnable {

    private var app: Application? = null

    open fun prepare(app: Application) {
        this.app = app
    }

    abstract fun execute(app: Application)

    override fun run() {
        execute(app ?: throw IllegalStateException("prepare was not called"))
    }
}
