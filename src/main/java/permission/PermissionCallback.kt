package permission

/**
 * Result of a PermissionRequester request: the granted permissions (allGranted when nothing asked
 * for is missing), or the denied ones (neverAskAgain when the system will not ask again).
 */
interface PermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean)
}
