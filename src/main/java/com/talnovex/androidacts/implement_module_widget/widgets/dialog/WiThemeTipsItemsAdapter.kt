/*
 * Binds a list of strings into rows that each show a text and a point marker, highlighting the
 * current keyword inside the text. The owning dialog writes straight into items and sets the
 * keyword and click listener. Each row's click becomes a callback that receives the row view and
 * its adapter position.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeTipsListBinding
import com.talnovex.androidacts.lib_biz.widget.view.ExtractKeywordTextView
import app.viewbinding.getBinding
import app.route.gone

class WiThemeTipsItemsAdapter: RecyclerView.Adapter<ThemeTipsItemsViewHolder>() {
    val items = mutableListOf<String>()
    /**
     * While this is null, row clicks do nothing.
     */
    private var itemClickListener:((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit){
        itemClickListener = listener
    }

    private var keyword: String = ""

    fun setKeyword(keyword: String){
        this.keyword = keyword
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemViewClick(view: View, holder: ThemeTipsItemsViewHolder, v: View) {
        // adapterPosition is read at click time, so it gives the row's current place rather than
        // the position it was first bound at.
        itemClickListener?.invoke(view, holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeTipsItemsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.wi_item_theme_tips_list, parent, false)
        val holder = ThemeTipsItemsViewHolder(itemView)
        // The listener is attached once per created holder, not on each bind, so recycling does
        // not stack listeners.
        itemView.setOnClickListener { this.onItemViewClick(itemView, holder, it) }
        return holder
    }

    override fun onBindViewHolder(holder: ThemeTipsItemsViewHolder, position: Int) {
        val itemBinding = holder.itemView.getBinding(WiItemThemeTipsListBinding::class.java)
        // Null or blank entries hide both the text and the point, which leaves an empty row.
        if(items[position].isNullOrBlank()){
            itemBinding.content.gone(true)
            itemBinding.ivPoint.gone(true)
        }else{
            // ExtractKeywordTextView builds the highlighted text from the item and keyword, and
            // the colour #333333 is passed along with them.
            itemBinding.content.text =
                ExtractKeywordTextView.highlightKeyword(items[position], keyword, 0,
                    Color.parseColor("#333333")
                )
            // Showing both views again is needed because a recycled holder may have been hidden by
            // an earlier blank entry.
            itemBinding.content.gone(false)
            itemBinding.ivPoint.gone(false)
        }
    }
}
