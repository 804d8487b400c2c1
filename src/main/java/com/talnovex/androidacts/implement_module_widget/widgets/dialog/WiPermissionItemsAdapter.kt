/*
 * Backs a list of permission rows, each showing an item's icon and title plus a status button that
 * switches between a granted style and a prompt style. The caller fills the public items list and
 * installs a click callback. onCreateViewHolder wires one click listener per row view, and
 * onBindViewHolder fills the row and picks the granted state by position. A click passes the row
 * view and its current adapter position to that callback, and the bound WiItemInfo is also left on
 * the view's tag.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPermissionListBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemInfo
import app.floating.PermissionChecker
import app.viewbinding.bind

class WiPermissionItemsAdapter : RecyclerView.Adapter<PermissionItemsViewHolder>() {

    /**
     * The adapter never notifies itself, so a caller that changes this list must call one of the
     * notify methods before the rows update.
     */
    val items: MutableList<WiItemInfo> = arrayListOf()

    /**
     * While this is null, row clicks do nothing.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    private fun handleItemClick(view: View, holder: PermissionItemsViewHolder) {
        // The position is read when the click happens rather than captured at bind time, so it
        // follows moves. It is RecyclerView.NO_POSITION if the holder is no longer bound.
        itemClickListener?.invoke(view, holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each branch undoes what the other sets (text, color, compound drawable, background and
     * padding). Row views are recycled and may arrive in either state, so both branches must set
     * all of these.
     */
    fun updatePermissionButton(binding: WiItemPermissionListBinding, isGranted: Boolean) {
        if (isGranted) {
            binding.lastVisiblePosition.text = "已开启"

            binding.lastVisiblePosition.setTextColor(
                ContextCompat.getColor(binding.lastVisiblePosition.context, R.color.wi_333333)
            )

            // The !! throws if the drawable resource cannot be loaded.
            val stateDrawable = ContextCompat.getDrawable(
                binding.lastVisiblePosition.context,
                R.mipmap.wi_ic_permiss_btn_select
            )!!
            // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
            // intrinsic size first; otherwise it would draw with empty bounds.
            stateDrawable.setBounds(
                0,
                0,
                stateDrawable.intrinsicWidth,
                stateDrawable.intrinsicHeight
            )
            binding.lastVisiblePosition.compoundDrawablePadding = SizeUtils.dp2px(2f)
            binding.lastVisiblePosition.setCompoundDrawables(stateDrawable, null, null, null)

            // The granted state drops the button background and its padding, leaving only the
            // check icon and the text.
            binding.lastVisiblePosition.background = null
            binding.lastVisiblePosition.setPadding(0, 0, 0, 0)
        } else {
            binding.lastVisiblePosition.text = "去开启"

            binding.lastVisiblePosition.setTextColor(
                ContextCompat.getColor(
                    binding.lastVisiblePosition.context,
                    me.charity.core.R.color.white
                )
            )

            binding.lastVisiblePosition.background = AppCompatResources.getDrawable(
                binding.lastVisiblePosition.context,
                com.talnovex.androidacts.implement_module_widget.R.mipmap.wi_bg_permiss_btn
            )

            // This clears the icon a recycled granted row may still carry, then restores the
            // padding the background needs: 12 dp left and right, 5 dp top and bottom.
            binding.lastVisiblePosition.setCompoundDrawables(null, null, null, null)
            binding.lastVisiblePosition.setPadding(
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(5f),
                SizeUtils.dp2px(12f),
                SizeUtils.dp2px(5f)
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionItemsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.wi_item_permission_list,
            parent, false
        )
        val holder = PermissionItemsViewHolder(view)
        // The listener is set once per holder when it is created, not on each bind, so recycling
        // never stacks listeners.
        view.setOnClickListener {
            handleItemClick(view, holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PermissionItemsViewHolder, i: Int) {
        var binding = holder.itemView.bind(WiItemPermissionListBinding::class.java)
        binding.lastRequestedPage.setImageDrawable(
            AppCompatResources.getDrawable(
                binding.lastRequestedPage.context,
                items.get(i).resId
            )
        )
        binding.hasLoaded.text = items.get(i).title
        // Only the first two rows reflect a live permission state; other rows always show as not granted
        when (i) {
            0 -> {
                updatePermissionButton(
                    binding,
                    PermissionChecker.isGranted(binding.hasLoaded.context)
                )
            }

            1 -> {
                updatePermissionButton(
                    binding,
                    PermissionChecker.isEnabled(binding.hasLoaded.context)
                )
            }

            else -> {
                updatePermissionButton(binding, false)
            }
        }

        // Click handlers can read the bound item from the view they receive.
        holder.itemView.tag = items.get(i)
    }
}
