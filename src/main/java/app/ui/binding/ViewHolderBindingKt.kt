/*
 * Caches a view holder's binding in its item view's tag, so bind runs only on first access.
 */
package app.ui.binding

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.R

fun <VB : ViewBinding> BaseViewHolder.viewBinding(bind: (View) -> VB): VB {
    return itemView.getTag(R.id.tag_view_binding) as? VB ?: bind(itemView).also {
        itemView.setTag(R.id.tag_view_binding, it)
    }
}
