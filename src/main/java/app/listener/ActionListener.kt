package app.listener

/**
 * 执行动作接口
 */
interface ActionListener {

    /**
     * Called first; onResult, onRetry, onCancel or onFailure report what follows.
     */
    fun onStart()

    fun onResult(result: String)

    fun onRetry()

    fun onCancel()

    fun onFailure()
}
