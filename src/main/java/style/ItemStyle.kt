package style

import app.settings.FontLoader
import com.blankj.utilcode.util.Utils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * Applies the page's title colour and font to every text of a preview (its view binding or
 * views). The first argument is the widget type or page position.
 */
open class ItemStyle {
    private fun apply(item: Any?, targets: Array<out Any?>) {
        if (item is imageload.ImageRequest) return load(item, targets)
        val info = item as? WiEditUpInfo ?: return
        val color = info.titleColor
        val views = targets.mapNotNull { (it as? androidx.viewbinding.ViewBinding)?.root ?: it as? android.view.View }
        val font = info.titleFont?.takeIf { it.isNotBlank() }?.let { FontLoader.load(Utils.getApp(), it) }
        val parsed = if (color.isNullOrBlank()) null else try { android.graphics.Color.parseColor(color) } catch (e: IllegalArgumentException) { null }
        views.forEach { walk(it) { v -> if (v is android.widget.TextView) { parsed?.let(v::setTextColor); font?.let { f -> v.typeface = f } } } }
    }

    /** Loads the request into the first image view of the preview. */
    private fun load(request: imageload.ImageRequest, targets: Array<out Any?>) {
        val views = targets.mapNotNull { (it as? androidx.viewbinding.ViewBinding)?.root ?: it as? android.view.View }
        var image: android.widget.ImageView? = null
        views.forEach { walk(it) { v -> if (image == null && v is android.widget.ImageView) image = v } }
        image?.let { com.bumptech.glide.Glide.with(it).load(request.url).into(it) }
    }

    private fun walk(view: android.view.View, action: (android.view.View) -> Unit) {
        action(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), action)
    }

    fun applyInfo(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun applySelection(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun applyStyle(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun attachAdapter(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bind(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bindFanTab(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bindImage(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bindItem(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bindSelection(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun bindViews(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun updateCover(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

    fun updateSelection(type: Any?, item: Any?, vararg targets: Any?) = apply(item, targets)

}
