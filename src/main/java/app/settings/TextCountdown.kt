/*
 * Shows a countdown on a TextView. Each tick disables clicks and shows tickText, formatted with
 * the remaining whole seconds, in tickColor. At the end clicks come back and finishText shows in
 * finishColor.
 */
package app.settings

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView

class TextCountdown(
    val  counterView:TextView,
    private val tickColor: String = "#C4CBCC",
    private val finishColor: String = "#00C0EB",
    private val tickText: String = "%ss后重新获取",
    private val finishText: String = "重新获取",
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        counterView.isClickable = true
        counterView.text = finishText
        counterView.setTextColor(Color.parseColor(finishColor))
    }

    override fun onTick(millisUntilFinished: Long) {
        counterView.isClickable = false
        // Integer division truncates, so 4999 ms remaining shows 4. Color.parseColor throws for a
        // color string it can't parse.
        var time = millisUntilFinished / 1000
        counterView.text = String.format(tickText, time)
        counterView.setTextColor(Color.parseColor(tickColor))
    }

}
