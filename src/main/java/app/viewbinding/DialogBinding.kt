/*
 * Adds a lazy Dialog property that, on first access, inflates the binding through its static
 * inflate(LayoutInflater) and sets its root as the dialog's content view.
 */
package app.viewbinding

import android.app.Dialog

/**
 * Dialog 扩展：懒加载 inflate ViewBinding，并将其根视图设置为 Dialog 的内容视图
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified VB : androidx.viewbinding.ViewBinding> Dialog.dialogViewBinding(
): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    val inflater = layoutInflater
    val method = VB::class.java.getMethod(
        "inflate",
        android.view.LayoutInflater::class.java
    )
    val binding = method.invoke(null, inflater) as VB
    setContentView(binding.root)
    binding
}
