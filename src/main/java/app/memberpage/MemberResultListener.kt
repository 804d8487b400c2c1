package app.memberpage

import callback.LaunchCallback

/** Told whether the member page ended in a purchase, as whether the gated action may proceed. */
interface MemberResultListener : LaunchCallback {
    fun onProceed(proceed: Boolean)

    override fun onResult(success: Boolean) = onProceed(success)
}
