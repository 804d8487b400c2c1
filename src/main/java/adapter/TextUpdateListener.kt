package adapter

/** Text typed into one input row; position is the row's property index. */
interface TextUpdateListener {
    fun onTextUpdated(text: String, position: Int)
}
