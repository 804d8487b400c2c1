/*
 * Declares item listener callbacks, each reporting the item position along with a click, checkbox,
 * text or editable change.
 */
package app.input

import android.text.Editable
import android.widget.CheckBox

interface InputCallbacks {

    fun onItemClicked(text: String?, position: Int)
    fun onCheckBoxChanged(text: String?, position: Int, checkBox: CheckBox)
    fun onTextChanged2(text: String?, keyword: String, position: Int)
    fun onEditableChanged(editable: Editable?, position: Int)
}
