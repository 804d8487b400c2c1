package listener

/** Receives the date picked in the date picker. */
interface BindableItem {
    fun setDate(year: Int, month: Int, day: Int)
}
