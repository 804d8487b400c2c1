/*
 * Extends CallSource with access to the HttpRequest behind the call.
 */
package app.network2

import http.HttpRequest

/**
 * 同时提供请求本身的 [CallSource]
 */
 interface CallRequest : CallSource {
    fun getRequest(): HttpRequest<*>
}
