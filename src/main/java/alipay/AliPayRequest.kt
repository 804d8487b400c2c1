package alipay

/**
 * An Alipay order: the signed order string from the server.
 */
class AliPayRequest(val orderInfo: String?)
