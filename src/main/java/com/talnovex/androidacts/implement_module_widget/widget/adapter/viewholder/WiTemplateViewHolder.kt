/*
 * Shows a template row: a title above a three-column grid of template images, with cell widths
 * taken from the screen width. initView builds the binding, the grid layout, its spacing
 * decoration and the image adapter. bindData then fills that adapter once and passes it the
 * presenter. Because bindData dereferences the adapter with !!, initView must run first.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditTemplateImgBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemTemplateImgAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R
import app.viewbinding.ViewBindings

class WiTemplateViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view,context) {
    var dataInfo: WiEditDataListInfo? = null
    var binding: WiItemEditTemplateImgBinding? = null
    /**
     * Created in initView and kept here so bindData can fill it.
     */
    var templateAdapter: WiItemTemplateImgAdapter? = null

    override fun bindData(data: WiEditDataListInfo?, typeInfo: WiTypeInfo) {
        if (data == null) {
            return
        }
        dataInfo = data
        binding?.run {
            nameText.text = data.name
            // Only the first bind fills the grid. Later binds on this holder update only the
            // title.
            if (templateAdapter!!.data.isEmpty()) {
                templateAdapter!!.setList(data.propertyList)
                // Passes the same property list again, now together with the presenter. This is
                // the adapter's only way to receive the presenter.
                templateAdapter!!.setData(data.propertyList,presenter)
            }
        }
    }

    override fun initView(typeInfo: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditTemplateImgBinding::class.java)
        binding?.run {
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            // Both spacing arguments use the same dimension resource.
            recyclerView.addItemDecoration(WiGridSpaceItemDecoration(context,
                R.dimen.dp_28,
                R.dimen.dp_28,
                false))
            // Three cells per row across the remaining screen width
            val cellWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(97.0f)) / 3
            // Example: on a 1080 px screen at density 3, 97 dp is 291 px, so each cell is (1080 −
            // 291) / 3 = 263 px with integer division.
            val adapter =
                WiItemTemplateImgAdapter(com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_template_img, cellWidth)
            recyclerView.adapter = adapter
            // Inside run, this refers to the binding, so the label is needed to reach the holder's
            // field.
            this@WiTemplateViewHolder.templateAdapter = adapter
        }
    }

    override fun handleClick(v: View, typeInfo: WiTypeInfo) {
    }
}
