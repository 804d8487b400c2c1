package alipayauth

/** Alipay's documented auth result statuses: a message for each, and whether it counts as done. */
object ResultStatusHelper {
    private val memos = mapOf(
        "9000" to "授权成功",
        "8000" to "正在处理中",
        "4000" to "授权失败",
        "5000" to "重复请求",
        "6001" to "用户取消",
        "6002" to "网络连接出错",
        "6004" to "授权结果未知"
    )

    fun getMemo(resultStatus: String?): String = memos[resultStatus] ?: "授权失败"

    fun getResult(resultStatus: String?): String = resultStatus ?: "-1"
}
