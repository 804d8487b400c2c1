/*
 * Shows search history strings as rows from wi_item_search_history, hides the title of blank
 * entries and passes title taps, with position and text, to clickListener.
 */
package search.history

import ui.adapter.BaseDataAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSearchHistoryBinding
import app.route.setVisible
import app.viewbinding.ViewBindings

class SearchHistoryAdapter : BaseDataAdapter<String>() {

    /**
     * 点击回调监听
     */
    interface OnHistoryClickListener {
        fun onItemClick(position: Int, item: String)
    }

    /**
     * While null, taps are ignored.
     */
    var clickListener: OnHistoryClickListener? = null

    override fun onCreateItemView(parent: ViewGroup?, item: String, position: Int): View? {
        // Inflating with a null root means the layout_* attributes on the row's root are not
        // applied.
        return LayoutInflater.from(parent?.context).inflate(R.layout.wi_item_search_history, null)
    }

    override fun bindItemView(view: View?, item: String, position: Int) {
        val itemView = view?.let { ViewBindings.bind(it, WiItemSearchHistoryBinding::class.java) }
        itemView?.run {
            if (item.isBlank()) {
                tvTitle.setVisible(false)
            } else {
                tvTitle.setVisible(true)
                tvTitle.text = item
            }
            // The listener is set again on every bind, so a reused view reports its current
            // position and item.
            tvTitle.setOnClickListener { onItemClick(view, position, item) }
        }
    }

    private fun onItemClick(view: View?, position: Int, item: String) {
        if (clickListener != null) {
            clickListener!!.onItemClick(position, item)
        }
    }
}
