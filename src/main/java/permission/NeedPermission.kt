package permission

/**
 * 标记执行前需要申请的权限（value 为 Manifest.permission 名）
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedPermission(vararg val value: String)
