package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.brvah.R

/**
 * ViewBinding 绑定：反射调用 VB.bind(View)，结果缓存在 view 的 tag 中，同一 view 只绑定一次
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding?> findViewBinding(view: View, clazz: Class<out VB>): VB {
    val cached = view.getTag(R.id.tag_view_binding)
    if (clazz.isInstance(cached)) return cached as VB
    val binding = clazz.getMethod("bind", View::class.java).invoke(null, view) as VB
    view.setTag(R.id.tag_view_binding, binding)
    return binding
}

object ViewBindings {
    @JvmStatic
    fun <VB : ViewBinding?> bind(view: View, clazz: Class<out VB>): VB = findViewBinding(view, clazz)

    @JvmStatic
    fun <VB : ViewBinding?> getBinding(view: View, clazz: Class<out VB>): VB = findViewBinding(view, clazz)

    @JvmStatic
    fun <VB : ViewBinding?> bindView(view: View, clazz: Class<out VB>): VB = findViewBinding(view, clazz)
}

typealias ViewBindingUtils = ViewBindings

fun <VB : ViewBinding?> getBinding(view: View, clazz: Class<out VB>): VB = findViewBinding(view, clazz)

fun <VB : ViewBinding?> bind(view: View, clazz: Class<out VB>): VB = findViewBinding(view, clazz)

@JvmName("getBindingOf")
fun <VB : ViewBinding?> View.getBinding(clazz: Class<out VB>): VB = findViewBinding(this, clazz)

@JvmName("bindViewOf")
inline fun <reified VB : ViewBinding> View.bindView(): VB = findViewBinding(this, VB::class.java)

inline fun <reified VB : ViewBinding> bindView(view: View): VB = findViewBinding(view, VB::class.java)

@JvmName("bindOf")
fun <VB : ViewBinding?> View.bind(clazz: Class<out VB>): VB = findViewBinding(this, clazz)
