package ext

import android.view.View

/** Marks (or clears) a preview text as the part being edited; its background follows the state. */
fun View.updateBgSelect(selected: Boolean) {
    isSelected = selected
}
