package listener

/** Receives the time picked in the time picker. */
interface DateChangeListener {
    fun onTimeSelected(hourOfDay: Int, minute: Int, second: Int)
}
