package app.route

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText

/** A tap on the field's end drawable (its delete icon) runs the listener instead of placing the cursor. */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setOnClickDeleteIconListener(listener: () -> Unit) {
    setOnTouchListener { view, event ->
        val icon = compoundDrawablesRelative[2] ?: compoundDrawables[2]
        val onIcon = icon != null && event.x >= view.width - view.paddingRight - icon.bounds.width()
        if (onIcon && event.action == MotionEvent.ACTION_UP) listener()
        onIcon
    }
}
