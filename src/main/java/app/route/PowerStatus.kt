package app.route

import android.widget.ImageView

/** A quick-start app icon shows full when its app is switched on, faded when off. */
fun ImageView.setPowerStatus(on: Boolean) {
    alpha = if (on) 1f else 0.4f
}
