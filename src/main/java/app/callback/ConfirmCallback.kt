package app.callback

/**
 * Told when the user confirms (e.g. chooses to become a member once the free reward-ad count is used up).
 */
interface ConfirmCallback {
    fun onConfirm()
}
