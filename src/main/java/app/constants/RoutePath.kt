package app.constants

/**
 * 路由路径
 */
object RoutePath {

    /**
     * 登录
     */
    const val LOGIN_ROUTE = "/login/entrance/LoginActivity"

    /**
     * 绑定列表
     */
    const val RING_LOGIN_ROUTE = "/login/RingLoginActivity"
}
