package app.route

import android.view.View
import android.view.ViewGroup

/** true = VISIBLE, false = GONE */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.visibleView(visible: Boolean) = setVisible(visible)

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun View.setVisibleGone(visible: Boolean) = setVisible(visible)

fun View.setShown(shown: Boolean) = setVisible(shown)

/** true = GONE, false = VISIBLE */
var View.gone: Boolean
    get() = visibility == View.GONE
    set(value) = setVisible(!value)

fun View.gone(gone: Boolean) = setVisible(!gone)

@JvmName("setGoneFlag")
fun View.setGone(gone: Boolean) = setVisible(!gone)

fun View.goneIf(gone: Boolean) = setVisible(!gone)

/** true = INVISIBLE, false = VISIBLE */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

fun View.hide(hidden: Boolean) = setHidden(hidden)

/** Takes the view out of its parent, so it can be shown elsewhere. */
fun View?.releaseView() {
    (this?.parent as? ViewGroup)?.removeView(this)
}
