/*
 * Shows a 300 dp dialog with a status icon, optional text and a vertical list of items backed by
 * ItemsAdapter. setItems fills the adapter's list and click handler. The RecyclerView reads them
 * once onCreateContentView attaches the adapter.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.databinding.BizDialogTipsBinding
import app.viewbinding.getBinding as viewBinding

class TipsDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): TipsDialogFragment {
            val fragment = TipsDialogFragment()
            return fragment
        }
    }

    /**
     * Always shown, so this default applies unless it is replaced before the view is built.
     */
    var iconResId: Int = R.mipmap.biz_ic_status_right
    var text: String? = null
    var adapter = ItemsAdapter()

    fun setItems(
        block: (MutableList<Any>) -> Unit,
        onItemClick: (view: View, pos: Int) -> Unit
    ) {
        // The block edits the adapter's own list in place, so the items added here are what the
        // rows show.
        block(adapter.items)
        adapter.setOnItemClickListener(onItemClick)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.biz_dialog_tips, container, false)
        val binding = view.viewBinding(BizDialogTipsBinding::class.java)

        width = SizeUtils.dp2px(300f)

        binding.ivIcon.setImageResource(iconResId)

        text?.run { binding.tvText.text = text }

        adapter.items.isEmpty()
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvItems.adapter = adapter
        // The list is made visible even when it holds no items.
        binding.rvItems.visibility = View.VISIBLE

        return binding.root
    }
}
