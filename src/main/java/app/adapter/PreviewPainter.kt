package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.settings.FontLoader
import com.bumptech.glide.Glide
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * Paints a widget preview from the edited page: background (colour, else image, else style
 * image), border (colour, else image), title colour and font, alpha. Targets are views or view
 * bindings; a binding stands for every view under its root.
 */
internal object PreviewPainter {

    fun parseColor(value: String?): Int? =
        if (value.isNullOrBlank()) null else try { Color.parseColor(value) } catch (e: IllegalArgumentException) { null }

    fun views(targets: Array<out Any?>): List<View> = targets.mapNotNull {
        when (it) {
            is ViewBinding -> it.root
            is View -> it
            else -> null
        }
    }

    private fun walk(view: View, action: (View) -> Unit) {
        action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), action)
    }

    fun background(context: Context, item: WiEditUpInfo?, view: View?) {
        if (item == null || view == null) return
        val color = parseColor(item.bgColor)
        val image = item.bgImage?.takeIf { it.isNotBlank() } ?: item.styleLocalImage?.takeIf { it.isNotBlank() }
        when {
            color != null && view is ImageView -> view.setImageDrawable(ColorDrawable(color))
            color != null -> view.setBackgroundColor(color)
            image != null && view is ImageView -> Glide.with(context).load(image).into(view)
        }
        view.alpha = (item.alpha.coerceIn(0, 100)) / 100f
    }

    fun border(context: Context, item: WiEditUpInfo?, view: View?) {
        if (item == null || view == null) return
        val color = parseColor(item.borderColor)
        val image = item.borderImage?.takeIf { it.isNotBlank() }
        when {
            color != null && view is ImageView -> view.setImageDrawable(ColorDrawable(color))
            color != null -> view.setBackgroundColor(color)
            image != null && view is ImageView -> Glide.with(context).load(image).into(view)
            view is ImageView -> view.setImageDrawable(null)
            else -> view.background = null
        }
    }

    fun text(context: Context, item: WiEditUpInfo?, targets: Array<out Any?>) {
        if (item == null) return
        val color = parseColor(item.titleColor)
        val font = item.titleFont?.takeIf { it.isNotBlank() }?.let { FontLoader.load(context, it) }
        views(targets).forEach { root ->
            walk(root) { v ->
                if (v is TextView) {
                    if (color != null) v.setTextColor(color)
                    if (font != null) v.typeface = font
                }
            }
        }
    }

    /** Background on the first view, border on the second, text on all. */
    fun all(context: Context, item: WiEditUpInfo?, targets: Array<out Any?>) {
        if (targets.size >= 2 && targets.all { it is View? }) {
            background(context, item, targets[0] as View?)
            border(context, item, targets[1] as View?)
        }
        text(context, item, targets)
    }
}
