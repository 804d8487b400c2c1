package viewext

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** Lets a preview's inner list scroll by touch, or holds it still. */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.setScrollable(scrollable: Boolean) {
    isNestedScrollingEnabled = scrollable
    setOnTouchListener(if (scrollable) null else android.view.View.OnTouchListener { _, _ -> true })
}
