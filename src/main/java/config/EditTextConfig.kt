package config

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** The settings every to-do row's EditText gets: one line of text, "done" on the keyboard. */
object EditTextConfig {
    fun apply(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.maxLines = 1
    }
}
