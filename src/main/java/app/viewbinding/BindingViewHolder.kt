/*
 * Supplies RecyclerView ViewHolder helpers built on ViewBinding. A factory creates a
 * BindingViewHolder by reflectively calling the binding class's static inflate(LayoutInflater,
 * ViewGroup, Boolean). Accessors look up a binding for an existing itemView through
 * findViewBinding, and scoped blocks run code with the binding as receiver.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.BindingViewHolder

/**
 * ViewHolder 扩展：基于 ViewBinding 的扩展函数
 */

// ==================== 通用辅助扩展函数 ====================

/** 通用 ItemSetter 绑定 */
fun <T> ItemSetter<T>.bindItemAt(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    dataProvider: (Int) -> T
) {
    // adapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending, in which
    // case dataProvider and setItem both receive -1.
    setItem(dataProvider(holder.adapterPosition), holder.adapterPosition)
}

// ==================== 通用辅助扩展函数（针对 RecyclerView.ViewHolder） ====================

/**
 * 在 ViewHolder 中配置 ViewBinding
 */
inline fun <reified VB : androidx.viewbinding.ViewBinding> androidx.recyclerview.widget.RecyclerView.ViewHolder.withViewBinding(
    crossinline block: VB.(androidx.recyclerview.widget.RecyclerView.ViewHolder) -> Unit
): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    val binding = findViewBinding(itemView, VB::class.java)
    binding.block(this@withViewBinding)
    return this
}

/**
 * ViewBinding 在 ViewHolder 绑定数据时的便捷函数（简化版）
 * 适用于 BindingViewHolder
 */
inline fun <reified VB : androidx.viewbinding.ViewBinding> BindingViewHolder<VB>.withBindingHolder(
    crossinline block: VB.(BindingViewHolder<VB>) -> Unit
): BindingViewHolder<VB> {
    // Returns the same holder so calls can be chained.
    binding.apply { block(this@withBindingHolder) }
    return this
}

/** 通过反射 inflate ViewBinding 并创建 BindingViewHolder */
inline fun <reified VB : ViewBinding> BindingViewHolder(parent: ViewGroup): BindingViewHolder<VB> {
    val inflater = LayoutInflater.from(parent.context)
    // A null receiver is passed because inflate is static. Passing false lets RecyclerView add the
    // item view itself, while the parent still supplies its layout params.
    val binding = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).invoke(null, inflater, parent, false) as VB
    return com.dylanc.viewbinding.BindingViewHolder(binding)
}

/** 从 ViewHolder 的 itemView 获取 ViewBinding */
inline fun <reified VB : ViewBinding> androidx.recyclerview.widget.RecyclerView.ViewHolder.getBinding(): VB {
    return findViewBinding(itemView, VB::class.java)
}
