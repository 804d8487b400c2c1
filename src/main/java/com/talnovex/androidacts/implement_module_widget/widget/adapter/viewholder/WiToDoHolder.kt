/*
 * Drives one to-do widget preview: it binds the item layout, sizes it by widget type, and routes
 * each edit event from a WiEditUpInfo to the matching view. initViews has to run first, because it
 * creates the binding, fixes the container size, picks a grid or single-column layout manager and
 * builds at most one of the two item adapters. The update and bind overrides then set the title
 * colour and font directly. They hand background, border and ad images to the inherited
 * imageLoader, keyed by the widget type. The to-do list goes to whichever adapter initViews built;
 * the other stays null, so list updates to it do nothing.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import app.route.setVisible
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.widget3.WidgetLayout.WidgetSizes as WidgetLayout
import app.viewbinding.ViewBindings

import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemTodoTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemToDoAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemToDoVerticalAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration

import me.charity.core.R

class WiToDoHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo?>(view, context) {
    /**
     * Built only for widget type 179 in initViews and null for every other type, so list updates
     * aimed at it do nothing there.
     */
    private var verticalAdapter: WiItemToDoVerticalAdapter? = null
    /**
     * Built for types 122, 123 and 124; stays null for 179 and for any type initViews does not
     * handle.
     */
    private var gridAdapter: WiItemToDoAdapter? = null
    /**
     * Pixel size of one cell, computed in initViews from the container size and passed to
     * whichever adapter is created there.
     */
    private var itemHeight = 0
    private var itemWidth = 0
    /**
     * Null until initViews binds it, so every view access below goes through safe calls and
     * reaches no view before that.
     */
    private var binding: WiItemTodoTabBinding? = null

    override fun updateTimeReset(info: WiEditUpInfo?) {}

    override fun updateColor(info: WiEditUpInfo?) {
        // A blank or null colour keeps the current title colour; a non-blank string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (info?.titleColor.isNullOrBlank()){return}
        binding?.title?.setTextColor(Color.parseColor(info?.titleColor))
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderCover(getWidgetType(), info, binding?.backgroundView,
            binding?.borderView
        )
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(getWidgetType(), info, binding?.adView)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        // Null info returns before the title is shown; otherwise the title is made visible first
        // and the inherited itemStyle then styles the whole binding.
        if (info == null) {
            return
        }
        binding?.title?.setVisible(true)
        itemStyle.bind(getWidgetType(), info, binding)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(getWidgetType(), info, binding?.backgroundView)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(getWidgetType(), info, binding?.backgroundView)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(getWidgetType(), info, binding?.backgroundView)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(getWidgetType(), info, binding?.backgroundView)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        // A blank or missing font name resets the title to the system default instead of keeping
        // the last loaded typeface.
        if (info?.titleFont.isNullOrBlank()){
            TypefaceUtils.getInstance().applyToView(binding?.title,Typeface.DEFAULT)
        }else{
            val typeface: Typeface? = FontLoader.load(context2, info?.titleFont)
            TypefaceUtils.getInstance().applyToView(binding?.title,typeface)
        }
    }

    override fun updateMatters(info: WiEditUpInfo?) {
        // Uses the same type check as initViews, so the list reaches the adapter that was actually
        // built.
        if(getWidgetType()==179){
           verticalAdapter?.setList(info?.todoList)
        }else{
            gridAdapter?.setList(info?.todoList)
        }

    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateAccent(getWidgetType(), info, binding?.backgroundView,
            binding?.borderView
        )
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(getWidgetType(), info, binding?.backgroundView,
            binding?.borderView
        )
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        if (info == null) return
        binding?.apply {
            title.text = info.title
            val todoList = info.todoList
            // An empty or null list leaves the adapter's current items in place, while
            // updateMatters passes the list on as it is.
            if (!todoList.isNullOrEmpty()) {
                if (getWidgetType()==179){
                    verticalAdapter?.setList(todoList)
                }else{
                    gridAdapter?.setList(todoList)
                }
            }
            // Images, background and border are applied after the title and list, through the
            // inherited imageLoader.
            imageLoader.bindInfo(getWidgetType(),info,binding)
        }
    }

    override fun initViews() {
        // Must run before any update or bind method, since all of them read views through this
        // binding.
        binding=ViewBindings.bind(itemView, WiItemTodoTabBinding::class.java)
        binding?.apply {
            // Both casts assume the recycler and title sit in a RelativeLayout; any other parent
            // throws ClassCastException here.
            val lp = recyclerView.layoutParams as RelativeLayout.LayoutParams
            // A type outside the four branches below keeps the container size and layout manager
            // and gets no adapter.
            val TitleLp = title.layoutParams as RelativeLayout.LayoutParams
            // Types 122-124 show a grid of items; type 179 shows a single-column list
            when (getWidgetType()) {
                122 -> {
                    container.layoutParams.width = WidgetLayout.size138a
                    container.layoutParams.height = WidgetLayout.size138b
                    recyclerView.layoutManager = GridLayoutManager(context2,2)
                    // Width minus 24dp split over two columns with integer division; a 400px
                    // container where 24dp is 72px gives (400 - 72) / 2 = 164px per cell.
                    itemWidth= (container.layoutParams.width- SizeUtils.dp2px(24f))/2
                    // Height minus 43dp divided into three rows of cells.
                    itemHeight=(container.layoutParams.height-SizeUtils.dp2px(43f))/3
                    TitleLp.topMargin=SizeUtils.dp2px(5f)
                    lp.topMargin=SizeUtils.dp2px(5f)
                    recyclerView.addItemDecoration(
                        WiGridSpaceItemDecoration(
                            context2, R.dimen.dp_8,
                            R.dimen.dp_5, false
                        )
                    )
                    gridAdapter=WiItemToDoAdapter(
                        itemWidth,itemHeight,getWidgetType(),
                        com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo
                    )
                    binding?.recyclerView?.adapter=gridAdapter
                }
                123 -> {
                    container.layoutParams.width = WidgetLayout.size295
                    container.layoutParams.height = WidgetLayout.size138c
                    recyclerView.layoutManager = GridLayoutManager(context2,3)
                    // Three columns and two rows: 32dp of width and 70dp of height are removed
                    // before dividing.
                    itemWidth= (container.layoutParams.width- SizeUtils.dp2px(32f))/3
                    itemHeight=(container.layoutParams.height-SizeUtils.dp2px(70f))/2
                    TitleLp.topMargin=SizeUtils.dp2px(12f)
                    lp.topMargin=SizeUtils.dp2px(10f)
                    recyclerView.addItemDecoration(
                        WiGridSpaceItemDecoration(
                            context2, R.dimen.dp_8,
                            R.dimen.dp_12, false
                        )
                    )
                    gridAdapter=WiItemToDoAdapter(
                        itemWidth,itemHeight,getWidgetType(),
                        com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo
                    )
                    binding?.recyclerView?.adapter=gridAdapter
                }
                124 -> {
                    container.layoutParams.width = WidgetLayout.size191
                    container.layoutParams.height = WidgetLayout.size200
                    recyclerView.layoutManager = GridLayoutManager(context2,2)
                    itemWidth= (container.layoutParams.width- SizeUtils.dp2px(24f))/2
                    // Same two-column layout as type 122, but four rows after removing 68dp of
                    // height.
                    itemHeight=(container.layoutParams.height-SizeUtils.dp2px(68f))/4
                    TitleLp.topMargin=SizeUtils.dp2px(8f)
                    lp.topMargin=SizeUtils.dp2px(8f)
                    recyclerView.addItemDecoration(
                        WiGridSpaceItemDecoration(
                            context2, R.dimen.dp_8,
                            R.dimen.dp_8, false
                        )
                    )
                    gridAdapter=WiItemToDoAdapter(
                        itemWidth,itemHeight,getWidgetType(),
                        com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo
                    )
                    binding?.recyclerView?.adapter=gridAdapter
                }
                179 -> {
                    container.layoutParams.width = WidgetLayout.size295
                    container.layoutParams.height = WidgetLayout.size138c
                    recyclerView.layoutManager = GridLayoutManager(context2,1)
                    // One column, so each row spans the full container width and gets a fixed 24dp
                    // height instead of a share of the container height.
                    itemWidth= container.layoutParams.width
                    itemHeight= SizeUtils.dp2px(24f)
                    TitleLp.topMargin= SizeUtils.dp2px(2f)
                    lp.topMargin= SizeUtils.dp2px(10f)
                    recyclerView.addItemDecoration(
                        WiGridSpaceItemDecoration(
                            context2, R.dimen.dp_0,
                            R.dimen.dp_2, false
                        )
                    )
                    // Uses its own vertical row layout; gridAdapter is never created on this path.
                    verticalAdapter= WiItemToDoVerticalAdapter(
                        itemWidth,itemHeight,getWidgetType(),
                        com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_todo_vertial
                    )
                    binding?.recyclerView?.adapter=verticalAdapter
                }

            }
        }
    }
}
