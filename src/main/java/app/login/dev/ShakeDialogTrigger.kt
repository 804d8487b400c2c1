/*
 * Opens the environment dialog on a shake. setContext stores the context and starts a new detector
 * wired to this trigger. onShake needs that context to have been set, and release stops the
 * detector.
 */
package app.login.dev

import android.content.Context

/**
 * 摇一摇触发的环境切换弹窗
 */
class ShakeDialogTrigger : ShakeDetector.ShakeListener {

    var detector: ShakeDetector? = null
    private var context: Context? = null

    companion object {
        private val instance = ShakeDialogTrigger()

        /** The one trigger the main screen holds while started. */
        fun getInstance(): ShakeDialogTrigger = instance

        /**
         * 创建摇一摇触发器
         */
        fun createTrigger(): ShakeDialogTrigger {
            // Unlike getInstance, each call returns a separate trigger.
            return ShakeDialogTrigger()
        }
    }

    fun setContext(ctx: Context) {
        this.context = ctx
        detector = ShakeDetector(ctx).apply { setListener(this@ShakeDialogTrigger); startListening() }
    }

    override fun onShake() {
        EnvironmentDialog.create(context!!).show()
    }

    /**
     * 释放：停止摇一摇监听
     */
    fun release() {
        detector?.stopListening()
    }
}
