/*
 * Runs an android CountDownTimer that keeps the optional view unclickable on every tick and passes
 * a bare tick to the listener, then makes the view clickable again when the countdown ends.
 */
package app.settings

import android.os.CountDownTimer
import android.widget.TextView

class ClickableCountdown(
    val  counterView:TextView?,
    private var finishText: String?,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    interface CountdownListener {
        fun onTick()

        fun onFinish()
    }

    var listener: CountdownListener? = null

    override fun onFinish() {
        counterView?.isClickable = true
        // A null or blank finish text leaves the view's text as it is and skips the listener's
        // onFinish.
        finishText?.let {
            if (!it.isBlank()) {
                counterView?.text = it
                listener?.onFinish()
            }
        }
    }

    /**
     * The listener's onTick fires on every tick without the remaining time.
     */
    override fun onTick(millisUntilFinished: Long) {
        counterView?.isClickable = false
        listener?.onTick()
    }

}
