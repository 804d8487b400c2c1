package app.network2

/**
 * 网络请求 Service 服务类工厂
 */
 interface ServiceFactory {
    /**
     * Pairs a service instance with its class; the `in T` bound lets a supertype class be passed
     * for that service.
     */
    fun <T> createService(sClass: Class<in T>, service: T): CallSource
}
