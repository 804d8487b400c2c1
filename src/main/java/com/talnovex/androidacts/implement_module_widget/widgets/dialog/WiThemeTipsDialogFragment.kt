/*
 * Shows a dismissible tips dialog whose body is a vertical list of strings held by a
 * WiThemeTipsItemsAdapter. Callers set the title and keyword, then fill the adapter's list and
 * click handler through bindItems. onCreateContentView later applies the title and attaches that
 * same adapter to the RecyclerView. bindItems copies the keyword into the adapter at call time, so
 * setKeyword has to come before it for highlighting to use the new value.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogThemeTipsBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.viewbinding.getBinding

class WiThemeTipsDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): WiThemeTipsDialogFragment {
            return WiThemeTipsDialogFragment()
        }
    }

    /**
     * Null keeps whatever title the layout itself defines, because onCreateContentView only writes
     * a non-null title.
     */
    var title: String? = null
    var keyword: String = ""
    /**
     * The JVM names avoid clashing with the setters Kotlin already generates for the title and
     * keyword properties.
     */
    @JvmName("applyTitle") fun setTitle(value: String?) { title = value }
    @JvmName("applyKeyword") fun setKeyword(value: String) { keyword = value }
    var adapter: WiThemeTipsItemsAdapter = WiThemeTipsItemsAdapter()

    /**
     * The block edits the adapter's own list in place, so whatever it adds is what the
     * RecyclerView shows once the adapter is attached.
     */
    fun bindItems(block: MutableList<String>.() -> Unit, onItemClick:(View, Int) -> Unit){
        block.invoke(adapter.items)
        adapter.setKeyword(keyword)
        adapter.setOnItemClickListener(onItemClick)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = LayoutInflater.from(context).inflate(R.layout.wi_dialog_theme_tips, container, false)
        val binding = root.getBinding(WiDialogThemeTipsBinding::class.java)
        // Leaves 96dp of screen width outside the dialog; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 288 = 792px.
        dialogWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
        if (title != null) {
            binding.tvTitle.text = title
        }
        setCanceledOnTouchOutside(true)
        // The result is not used; the list is set up either way.
        adapter.items.isEmpty()
        val verLayoutManager = LinearLayoutManager(dialogContext, LinearLayoutManager.VERTICAL, false)
        binding.rvTips.layoutManager = verLayoutManager
        binding.rvTips.adapter = adapter
        // Separates items with a transparent divider whose size comes from the dp_16 dimension
        // resource.
        binding.rvTips.addItemDecoration(SpacesItemDecoration(dialogContext, 1).apply {
            setDividerRes(
                me.charity.core.R.color.transparent,
                me.charity.core.R.dimen.dp_16)
        })
        binding.rvTips.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
