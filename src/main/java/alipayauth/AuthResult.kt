package alipayauth

/**
 * The map AuthTask.authV2 answers: resultStatus, memo and result, where result is an
 * '&'-joined list holding result_code and auth_code. removeBrackets strips the quotes around values.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    private val resultStatus: String? = rawResult?.get("resultStatus")
    private val memo: String? = rawResult?.get("memo")
    private val result: String? = rawResult?.get("result")
    private val fields: Map<String, String> = result.orEmpty().split('&').mapNotNull {
        val i = it.indexOf('=')
        if (i <= 0) null else it.substring(0, i) to it.substring(i + 1).let { v ->
            if (removeBrackets) v.removePrefix("\"").removeSuffix("\"") else v
        }
    }.toMap()

    fun getResultStatus(): String? = resultStatus
    fun getMemo(): String? = memo
    fun getResult(): String? = result
    fun getResultCode(): String? = fields["result_code"]
    fun getAuthCode(): String? = fields["auth_code"]
}
