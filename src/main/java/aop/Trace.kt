package aop

/**
 * 埋点/耗时追踪：标记需要记录调用的方法
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Trace(val value: String = "")
