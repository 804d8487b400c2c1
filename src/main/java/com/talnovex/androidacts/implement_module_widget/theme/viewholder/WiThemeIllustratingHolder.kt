/*
 * Shows a theme's illustrations as a nested two-column grid inside one list cell. setupViews
 * attaches the view binding, then builds the adapter and the GridLayoutManager and wires both to
 * the inner RecyclerView. bindItem later feeds the illustration list from the bound
 * WiItemThemeInfo into that grid. The list goes in only while the adapter is empty. The span
 * lookup and the list are installed together so that cell widths match the list.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeIllustratingBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemePeiTuAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIllustratingInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiSpanThemePeiTuSizeLookup
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R
import app.viewbinding.getBinding as binding

class WiThemeIllustratingHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {

    /**
     * Set by setupViews; if the binding lookup yields null, the adapter and layout manager below
     * are never created and bindItem does nothing visible.
     */
    var binding: WiItemThemeIllustratingBinding? = null

    /**
     * Created in setupViews and kept so bindItem can push data and a span lookup into the same
     * grid that setupViews attached.
     */
    var peiTuAdapter: WiThemePeiTuAdapter? = null
    var layoutManager: GridLayoutManager? = null

    override fun setupViews() {
        binding = itemView.binding(WiItemThemeIllustratingBinding::class.java)
        binding?.let {
            this.peiTuAdapter = WiThemePeiTuAdapter()
            // Two spans per row; per-item widths come from the span size lookup that bindItem
            // installs.
            layoutManager = GridLayoutManager(getContext2(), 2)
            it.recyclerView.apply {
                layoutManager = this@WiThemeIllustratingHolder.layoutManager
                adapter = this@WiThemeIllustratingHolder.peiTuAdapter
                // Passes the dp_21 dimension resource for both spacing arguments of the grid
                // decoration.
                addItemDecoration(
                    WiGridSpaceItemDecoration(
                        getContext2(),
                        R.dimen.dp_21,
                        R.dimen.dp_21,
                        false
                    )
                )
            }
        }
    }

    override fun bindItem(item: Any?) {

        // Any missing link in the chain item, coverThemeInfo, illustration leaves the grid
        // unchanged.
        if (item == null) {
            return
        }
        if (item !is WiItemThemeInfo) {
            return
        }
        if (item.coverThemeInfo == null) {
            return
        }
        if (item.coverThemeInfo?.illustration == null) {
            return
        }
        // The illustrations are only filled in once
        val data = peiTuAdapter?.data
        // Once the adapter holds data, a recycled holder keeps its first list even when a
        // different item is bound; only a null or empty adapter list gets filled.
        if (data != null && !data.isEmpty()) {
            return
        }
        // Re-reads the property after the null check above.
        val illustration: List<WiThemeIllustratingInfo> = item.coverThemeInfo?.illustration!!
        val lookup = WiSpanThemePeiTuSizeLookup(illustration)
        // The lookup is built from the same list passed to setList, so span sizes and items line
        // up by position.
        layoutManager?.spanSizeLookup = lookup
        peiTuAdapter?.setList(item.coverThemeInfo?.illustration)


    }
}
