package permission

/**
 * 同 NeedPermission，权限以数组给出
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestPermission(val value: Array<String>)
