/*
 * Shows one widget in the user's widget list, with edit, delete and install buttons. bindViews
 * sizes widgetLayout and computes aspectRatio from layoutType, so attachLayoutType has to run
 * before bindViews. bindInfo then asks the listener to build an inner holder inside widgetLayout
 * with that ratio, and it binds the widget info to that holder. Button clicks go to three listener
 * callbacks with the adapter position, and the payload hooks either toggle install/delete or
 * rebind the inner holder.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.viewbinding.ViewBindings
import app.route.visible
import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMyWidgetBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import app.widget3.WidgetLayout

/**
 *
 *desc   : 我的小组件列表
 */
class WiMyHolder(view: View, context: Context) :
    WiMyBaseHolder<WiMyListInfo>(view, context), View.OnClickListener {
    private var binding: WiItemMyWidgetBinding? = null

    //小组件信息
    private var listInfo: WiMyListInfo? = null
    /**
     * Created by the listener on each bindInfo; onItemUpdated reuses it to rebind only the widget
     * content.
     */
    private var innerHolder: WiUpBaseHolder<*>? = null
    /**
     * Scale passed to createUpHolder; it stays 1 for layout types other than 0, 1 and 2.
     */
    private var aspectRatio = 1F

    override fun bindViews() {
        // Marked non-recyclable, so RecyclerView will not reuse this holder for another item.
        setIsRecyclable(false)
        binding =
            ViewBindings.bind(
                itemView,
                WiItemMyWidgetBinding::class.java
            )

        //widgetLayout根据小组件类型设置尺寸
        when (layoutType) {
            // Type 0 uses size64a by size64b, type 1 uses size135 by size64c, and type 2 uses
            // size164 by the big height. Any other type keeps the layout's own size, and the sizes
            // are written only when layoutParams exists.
            0 -> {
                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.width =
                    WidgetLayout.WidgetSizes.getSize64a()


                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.height =
                    WidgetLayout.WidgetSizes.getSize64b()

            }

            1 -> {
                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.width =
                    WidgetLayout.WidgetSizes.getSize135()


                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.height =
                    WidgetLayout.WidgetSizes.getSize64c()

            }

            2 -> {
                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.width =
                    WidgetLayout.WidgetSizes.getSize164()

                if (binding?.widgetLayout?.layoutParams != null) binding?.widgetLayout?.layoutParams?.height =
                    WidgetLayout.WidgetSizes.getBigHeight()
            }
        }

        binding?.let {
            // Shown width divided by that type's reference width; for example, a shown width of
            // 100 against a reference of 200 gives 0.5.
            aspectRatio = when (layoutType) {
                0 -> WidgetLayout.WidgetSizes.getSize64a().toFloat() / WidgetLayout.WidgetSizes.size138a
                1 -> WidgetLayout.WidgetSizes.getSize135().toFloat() / WidgetLayout.WidgetSizes.size295
                2 -> WidgetLayout.WidgetSizes.getSize164().toFloat() / WidgetLayout.WidgetSizes.size191
                else -> 1F
            }


            it.edit.setOnClickListener(this)
            it.delete.setOnClickListener(this)
            it.install.setOnClickListener(this)
            // The preview itself is disabled; only edit, delete and install are wired to onClick.
            it.widgetLayout.isEnabled = false
            it.widgetLayout.hasClickable = true
        }
    }

    override fun bindInfo(info: WiMyListInfo?) {
        // Null info keeps the previous state. Each call builds a fresh inner holder; with no
        // listener attached, innerHolder becomes null and the widget content is not bound.
        if (info == null) return
        listInfo = info

        //创建小组件
        innerHolder = listener?.createUpHolder(
            binding?.widgetLayout,
            info.editUpInfo,
            aspectRatio
        )
        innerHolder?.bindEditInfo(info.editUpInfo)

        binding?.let {
            it.name.text = info.editUpInfo?.componentName
            // Install and delete are mutually exclusive: isDelete true shows install and hides
            // delete.
            it.install.visible(
                info.editUpInfo?.isDelete!!)


            it.delete.visible(
                !info.editUpInfo?.isDelete!!)

            //广场添加小组件
            if (info.fromType != null && info.fromType == 4) {
                it.frameLayout.visible(true)
            } else {
                it.frameLayout.visible(false)
            }
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks before any bindInfo are ignored. Install also passes layoutType, unlike edit and
        // delete.
        if (listInfo == null) return
        binding?.let {
            when (v) {
                it.edit -> {
                    listener?.onUpItemChanged(
                        bindingAdapterPosition,
                        listInfo?.editUpInfo
                    )
                }

                it.delete -> {
                    listener?.onUpItemClick(
                        bindingAdapterPosition,
                        listInfo?.editUpInfo
                    )
                }

                it.install -> {
                    listener?.onUpItemRangeChanged(
                        layoutType,
                        bindingAdapterPosition,
                        listInfo?.editUpInfo
                    )
                }

            }
        }
    }

    /**
     * Reapplies the install/delete toggle from the given info, not from the stored listInfo.
     */
    override fun onItemDeleted(info: WiMyListInfo?) {
        super.onItemDeleted(info)
        binding?.let {
            it.install.visible(
                info?.editUpInfo?.isDelete!!)
            it.delete.visible(
                !info.editUpInfo?.isDelete!!)
        }
    }

    override fun onItemUpdated(info: WiMyListInfo?) {
        super.onItemUpdated(info)
        // Only the inner widget content is refreshed; name and buttons stay as bound. It does
        // nothing if no inner holder was created.
        innerHolder?.bindEditInfo(info?.editUpInfo)
    }
}
