package textstyle

import android.graphics.Typeface
import android.widget.TextView

/** Shows the text bold (true) or in the regular style (false). */
fun TextView.applyBold(bold: Boolean) {
    typeface = Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
