package aop

/**
 * 防重复点击：标记点击处理方法，value 为两次点击的最小间隔（毫秒）
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
