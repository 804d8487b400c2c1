package wechat

/**
 * A WeChat Pay order as the server signed it.
 */
class WeChatPayRequest {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var packageStr: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
