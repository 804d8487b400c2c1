/*
 * Shows a mutable list of arbitrary items as rows using each item's toString. Row clicks are
 * reported through one listener that callers install with setOnItemClickListener.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.databinding.BizItemListBinding
import app.viewbinding.getBinding as viewBinding

class ItemsAdapter: RecyclerView.Adapter<ItemsViewHolder>() {
    /**
     * Callers fill this list directly; it is read only when rows are counted and bound.
     */
    val items = mutableListOf<Any>()
    private var onItemClick: ((view: View, pos: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (view: View, pos: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.biz_item_list, parent, false).run {
                val holder = ItemsViewHolder(this)
                // Attached once per holder. It looks up onItemClick at click time, so a listener
                // set later still fires. The position is adapterPosition at that moment, which is
                // -1 when the holder is unbound.
                setOnClickListener {
                    onItemClick?.invoke(this, holder.adapterPosition)
                }
                holder
            }
    }

    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        holder.itemView.viewBinding(BizItemListBinding::class.java).run {
            this.tvItem.text = items[position].toString()
        }
        // Stores the raw item on the row view, so a handler given the view can read it back.
        holder.itemView.tag = items[position]
    }
}
