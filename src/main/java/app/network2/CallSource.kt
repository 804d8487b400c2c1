/*
 * Single-method contract exposing the OkHttp Call for a request.
 */
package app.network2

import okhttp3.Call

/**
 * 获取请求对应的 [Call]
 */
interface CallSource {
    fun getCall(): Call
}
