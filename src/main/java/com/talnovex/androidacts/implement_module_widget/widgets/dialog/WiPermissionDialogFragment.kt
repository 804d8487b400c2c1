/*
 * Shows a dialog that lists WiItemInfo rows in a vertical RecyclerView, with a title and a close
 * button. Callers fill adapter.items and set the row click handler through configureItems.
 * onResume rebinds every row so changes to the list appear. The width is the screen width less 40
 * dp, and a tap outside cancels the dialog.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogPermissionBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemInfo
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.viewbinding.ViewBindings

class WiPermissionDialogFragment : BaseDialogFragment() {
    var title: String? = null
    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the title
     * property; both only assign title.
     */
    @JvmName("applyTitle") fun setTitle(value: String?) { title = value }
    /**
     * Public and replaceable, and onCreateContentView attaches whichever adapter is set when the
     * view is built.
     */
    var adapter = WiPermissionItemsAdapter()

    /**
     * block edits the list from adapter.items in place. Edits made while the list is on
     * screen show at the next onResume, which redraws the whole list.
     */
    fun configureItems(block: MutableList<WiItemInfo>.() -> Unit, onItemClick: (View, Int) -> Unit) {
        block(adapter.items)
        // Each call replaces the adapter's previous click handler.
        adapter.setItemClickListener(onItemClick)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so all rows rebind even when nothing changed.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.wi_dialog_permission, container, false)
        val binding = ViewBindings.bind(contentView, WiDialogPermissionBinding::class.java)
        setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f))
        // A null title keeps the text the layout already has.
        title?.let { binding.tvTitle.text= it }

        setCanceledOnTouchOutside(true)
        if (adapter.items.isEmpty()) {
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(dialogContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // A transparent dp_16 divider spaces the rows apart without drawing a visible line.
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                dialogContext,
                1
            ).apply { setDivider(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_16) }
        )
        binding.recyclerView.isVisible = true
        binding.btnClose.setOnClickListener {
            // Close only dismisses and runs no caller callback.
            dismiss()
        }
        return binding.root
    }

    companion object {

        /**
         * Returns a new dialog with no title and a fresh, empty adapter.
         */
        fun newInstance() = WiPermissionDialogFragment()
    }
}
