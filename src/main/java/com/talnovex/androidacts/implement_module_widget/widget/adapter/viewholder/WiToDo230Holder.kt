package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.route.setVisible
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemTodo230TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemToDoChangeColorAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import me.charity.core.R

class WiToDo230Holder(
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context) {

    /**
     * Null until initViews binds it, and stays null if that bind fails, in which case every hook
     * below does nothing to the views.
     */
    var tabBinding: WiItemTodo230TabBinding? = null
    /**
     * Created only in initViews for type 220 or 230; for any other type it stays null and list
     * updates are skipped.
     */
    var toDoAdapter: WiItemToDoChangeColorAdapter? = null

    /**
     * The background hooks pass only backgroundImage, while the border hooks below also pass
     * borderImage.
     */
    override fun updateBackgroundColor(item: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, item, tabBinding?.backgroundImage)
    }

    override fun updateBackgroundImage(item: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, item, tabBinding?.backgroundImage)
    }

    override fun updateBackgroundDelete(item: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, item, tabBinding?.backgroundImage)
    }

    override fun updateSeekbarAlpha(item: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, item, tabBinding?.backgroundImage)
    }

    override fun updateBorderColor(item: WiEditUpInfo?) {
        imageLoader.updateAccent(widgetType, item, tabBinding?.backgroundImage, tabBinding?.borderImage)
    }

    override fun updateBorderImage(item: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, item, tabBinding?.backgroundImage, tabBinding?.borderImage)
    }

    override fun updateBorderDelete(item: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, item, tabBinding?.backgroundImage, tabBinding?.borderImage)
    }

    /**
     * Only adImage is handed over for ad changes.
     */
    override fun updateAd(item: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, item, tabBinding?.adImage)
    }

    /**
     * Does nothing for this holder, so a time reset leaves the views unchanged.
     */
    override fun updateTimeReset(item: WiEditUpInfo?) {

    }

    override fun updateFont(item: WiEditUpInfo?) {
        // isNullOrBlank is also true for a null item, so a missing item or font name falls back to
        // Typeface.DEFAULT.
        if (item?.titleFont.isNullOrBlank()) {
            TypefaceUtils.getInstance().applyToView(tabBinding?.titleText, Typeface.DEFAULT)
        } else {
            item?.titleFont?.let {
                val fontFamily = FontLoader.load(context2, it)
                TypefaceUtils.getInstance().applyToView(tabBinding?.titleText, fontFamily)
            }
        }
    }

    override fun updateColor(item: WiEditUpInfo?) {
        item?.titleColor?.let {
            // A blank colour keeps the current text colour, while a non-blank string that
            // Color.parseColor cannot read, such as "red1", throws IllegalArgumentException.
            if (!it.isBlank()) {
                tabBinding?.titleText?.setTextColor(Color.parseColor(it))
            }
        }
    }

    override fun updateMatters(item: WiEditUpInfo?) {
        if (widgetType == 220 || widgetType == 230) {
            toDoAdapter?.setList(item?.todoList)
        }
    }

    override fun updateSelection(item: WiEditUpInfo?) {
        if (item == null) return
        // The title is made visible on every selection update, before itemStyle applies the
        // selection for this widget type.
        tabBinding?.titleText?.setVisible(true)
        itemStyle.bindSelection(widgetType, item, tabBinding)
    }

    override fun bindEditInfo(item: WiEditUpInfo?) {
        if (item == null) return
        val binding = tabBinding ?: return
        binding.titleText.text = item.title
        // A null or empty list skips the adapter, so it keeps whatever rows and colour it had
        // before.
        if (!item.todoList.isNullOrEmpty()) {
            when (widgetType) {
                220, 230 -> {
                    // colorHex is assigned before setList, so it is already set when the new list
                    // is handed over.
                    toDoAdapter?.colorHex = item.titleColor
                    toDoAdapter?.setList(item.todoList)
                }
            }
        }
        // imageLoader receives the whole binding only after the title and list are filled in.
        imageLoader.bind(widgetType, item, binding)
    }

    override fun initViews() {
        val viewBinding = ViewBindings.bind(itemView, WiItemTodo230TabBinding::class.java)
        tabBinding = viewBinding
        // Returning here avoids the casts below; a failed bind leaves tabBinding null.
        if (viewBinding == null) return

        // Both casts assume ConstraintLayout parameters; a missing view or another parent type
        // throws here, because the casts target non-null types.
        val titleParams = tabBinding?.titleText?.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        val recyclerViewParams = tabBinding?.recyclerView?.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

        when (widgetType) {
            220 -> {
                // Type 220 is the smaller layout: a size138a by size138b cover, 16 dp top and 18
                // dp left title margins, an 11 sp title, and 5 dp top and 18 dp left list margins.
                tabBinding?.coverImage?.layoutParams?.width = WidgetLayout.WidgetSizes.instance.size138a
                tabBinding?.coverImage?.layoutParams?.height = WidgetLayout.WidgetSizes.instance.size138b

                // 标题
                titleParams.topMargin = SizeUtils.dp2px(16f)
                titleParams.leftMargin = SizeUtils.dp2px(18f)

                tabBinding?.titleText?.setTextSize(11.0f)

                // list
                recyclerViewParams.topMargin = SizeUtils.dp2px(5f)
                recyclerViewParams.leftMargin = SizeUtils.dp2px(18f)

                // A span count of 1 puts one to-do on each row.
                tabBinding?.recyclerView?.layoutManager = GridLayoutManager(context2, 1)
                // addItemDecoration adds to the decorations already attached, so running initViews
                // again on the same holder would stack the spacing.
                tabBinding?.recyclerView?.addItemDecoration(WiGridSpaceItemDecoration(context2, R.dimen.dp_0, R.dimen.dp_4, false))
                toDoAdapter = WiItemToDoChangeColorAdapter(widgetType, com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo_change_color)
                tabBinding?.recyclerView?.adapter = toDoAdapter
            }

            230 -> {
                // Type 230 uses a size295 by size138c cover, 21 dp top and 22 dp left title
                // margins, a 14 sp title, and 8 dp top and 22 dp left list margins, with the same
                // one-column list setup as type 220.
                tabBinding?.coverImage?.layoutParams?.width = WidgetLayout.WidgetSizes.instance.size295
                tabBinding?.coverImage?.layoutParams?.height = WidgetLayout.WidgetSizes.instance.size138c

                // 标题
                titleParams.topMargin = SizeUtils.dp2px(21f)
                titleParams.leftMargin = SizeUtils.dp2px(22f)

                tabBinding?.titleText?.setTextSize(14.0f)

                // list
                recyclerViewParams.topMargin = SizeUtils.dp2px(8f)
                recyclerViewParams.leftMargin = SizeUtils.dp2px(22f)

                tabBinding?.recyclerView?.layoutManager = GridLayoutManager(context2, 1)
                tabBinding?.recyclerView?.addItemDecoration(WiGridSpaceItemDecoration(context2, R.dimen.dp_0, R.dimen.dp_4, false))
                toDoAdapter = WiItemToDoChangeColorAdapter(widgetType, com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo_change_color)
                tabBinding?.recyclerView?.adapter = toDoAdapter
            }
        }
    }
}
