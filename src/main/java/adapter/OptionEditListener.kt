package adapter

import android.text.Editable

/** Text typed into one option of the option row. */
interface OptionEditListener {
    fun onOptionTextChanged(editable: Editable?, position: Int)
}
