package app.route

import android.view.View

// The same helpers as in ViewVisibility.kt, for callers that pass the view as first argument

fun setVisible(view: View?, visible: Boolean) {
    view?.setVisible(visible)
}

fun setGone(view: View?, gone: Boolean) {
    view?.setGone(gone)
}

fun setHidden(view: View?, hidden: Boolean) {
    view?.setHidden(hidden)
}

/** true = VISIBLE, false = INVISIBLE */
fun setVisibleOrInvisible(view: View?, visible: Boolean) {
    view?.setHidden(!visible)
}

/** Like setVisible, fading the view in or out. */
fun setVisibleAnimated(view: View?, visible: Boolean) {
    view ?: return
    view.animate().cancel()
    if (visible) {
        view.alpha = 0f
        view.setVisible(true)
        view.animate().alpha(1f).start()
    } else {
        view.animate().alpha(0f).withEndAction { view.setVisible(false); view.alpha = 1f }.start()
    }
}

fun switchVisibility(view: View?, visible: Boolean) = setVisibleAnimated(view, visible)
