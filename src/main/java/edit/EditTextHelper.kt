package edit

import android.widget.EditText

/** Empties an input field and takes the focus (and so the keyboard's target) away from it. */
object EditTextHelper {
    fun clear(editText: EditText?) {
        editText ?: return
        editText.text?.clear()
        editText.clearFocus()
    }
}
