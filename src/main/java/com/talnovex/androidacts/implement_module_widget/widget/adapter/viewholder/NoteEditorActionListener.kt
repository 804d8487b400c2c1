/*
 * Handles the keyboard's Done action for the note field. It hides the soft keyboard for the note's
 * editText and clears its focus, and it consumes the event.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.blankj.utilcode.util.KeyboardUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditInputNoteBinding

class NoteEditorActionListener
    (private val binding: WiItemEditInputNoteBinding) : OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(binding?.editText!!)
            //清除焦点
            binding?.editText?.clearFocus()
            return true
        }
        // Returning false leaves every other action id to the TextView's default handling.
        return false
    }
}
