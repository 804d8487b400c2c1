/*
 * Renders a hot-search list inside a widget preview item and restyles it as edit settings change.
 * initViews binds the layout and sizes the root by widget type, which also sets the column width
 * or row-height budget that populateHotSearch later reads. bindEditInfo fills the header, rebuilds
 * the rows through populateHotSearch and createItemView, and then applies font and color. Font and
 * color walk titleViews and iconViews, which only the row rebuild fills, so the rows must be built
 * first. The other update methods hand the binding's views to imageLoader or itemStyle.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.route.setVisible
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemMsgBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemZixunMsgTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.HotSearchInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiZiXunHolder (
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context), View.OnClickListener {

    /**
     * Null until initViews runs; later methods reach the binding's views with safe calls, so
     * before initViews those calls do nothing.
     */
    var binding: WiItemZixunMsgTabBinding? = null

    /**
     * Per-row title and badge text views, indexed by row position; cleared and refilled on each
     * row rebuild and read by updateFont and updateColor.
     */
    val titleViews: MutableList<TextView?> by lazy { mutableListOf<TextView?>() }
    val iconViews: MutableList<TextView?> by lazy { mutableListOf<TextView?>() }

    /**
     * Column width in pixels for the two-column layout; it stays 0 unless the type is 132, and
     * only that path reads it with !!.
     */
    var itemWidth: Int? = 0
    /**
     * Row-height budget in pixels; it stays 0 except for type 133, and 0 turns the row limit off
     * in populateHotSearch.
     */
    var maxWidth: Int? = 0

    /**
     * Adds nothing to the base holder's click handling.
     */
    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemZixunMsgTabBinding::class.java)

        binding?.apply {
            // Only types 132 and 133 resize the root; any other type keeps the layout's own size
            // and leaves itemWidth and maxWidth at 0.
            when(getWidgetType()){
                132 ->{ // 大尺寸
                    itemRoot.layoutParams.width = WidgetLayout.getLargeWidgetWidth(getContext2())
                    itemRoot.layoutParams.height = WidgetLayout.getSmallWidgetWidth(getContext2())
                    // Two columns share the large width less 32dp, e.g. a 700px width at density 2
                    // gives (700 - 64) / 2 = 318px per column.
                    itemWidth = (WidgetLayout.getLargeWidgetWidth(getContext2()) - SizeUtils.dp2px(32.0f)) / 2
                }
                133 ->{
                    itemRoot.layoutParams.width =
                        WidgetLayout.getTodoWidgetWidth(getContext2())
                    itemRoot.layoutParams.height =
                        WidgetLayout.getIconWidgetWidth(getContext2())
                    // The cap is the icon-widget size less 24dp, so a 300px size at density 2
                    // gives 300 - 48 = 252px.
                    maxWidth = WidgetLayout.getIconWidgetWidth(getContext2()) - SizeUtils.dp2px(24.0f)
                }
            }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // Without hot-search data the method returns before touching any view, so the previous
        // header and rows stay on screen.
        if (info == null || info.hotSearchInfo == null) return
        binding?.apply {
            //绑定数据
            this.titleView.text = info?.hotSearchInfo?.name ?: ""
            // The icon goes on the end side of the title; any type other than this exact string,
            // null included, gets the second icon.
            if ("weibo" == info?.hotSearchInfo?.type) {
                val drawable = ContextCompat.getDrawable(getContext2(), R.mipmap.wi_ic_weibo)!!
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // intrinsic size is used as the bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                this.titleView.setCompoundDrawables(null, null, drawable, null)
            } else {
                val drawable = ContextCompat.getDrawable(getContext2(), R.mipmap.wi_ic_douyin)!!
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                this.titleView.setCompoundDrawables(null, null, drawable, null)
            }
            this.timeView.text = "${info?.hotSearchInfo?.currentTime}更新"
            populateHotSearch(info?.hotSearchInfo?.hotSearch)
            updateFont(info)
            updateColor(info)
            imageLoader.bindEditInfo(getWidgetType(), info, binding)

        }
    }

    fun populateHotSearch(list: MutableList<HotSearchInfo>?) {
        // A null or empty list returns before removeAllViews, so rows from an earlier bind remain.
        if (list == null || list.isEmpty()) return
        binding?.lastVisiblePosition?.removeAllViews()
        titleViews.clear()
        iconViews.clear()
        //动态将list 展示到 binding?.lastVisiblePosition 中
        var topId = -1
        // Two columns are used only for type 132 with more than four items; every other case falls
        // through to a single column.
        if (getWidgetType() == 132 && list.size > 4){
            binding?.lastVisiblePosition?.setPadding(0,SizeUtils.dp2px(4.0f),0,0)
            //这里用程序代码添加第一列 + 第二列
            for (i in list.indices){
                // Ids are rewritten to the list index on both the data and the view, so the
                // constraints below can refer to rows by position.
                list[i].id = i
                val itemView: View = createItemView(list[i], i)
                itemView.id = list[i].id
                val itemLayoutParams = ConstraintLayout.LayoutParams(itemWidth!!,ConstraintLayout.LayoutParams.WRAP_CONTENT)
                if (i == 0){ // 第一行第一列
                    itemLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    // topId is still -1 here, the ConstraintLayout unset value, so this
                    // top-to-bottom link is left unset for the first row.
                    itemLayoutParams.topToBottom = topId
                    itemLayoutParams.topMargin = 0
                    itemView.setPadding(0,0,SizeUtils.dp2px(2.0f),0)
                }
                if (i == (list.size - 1)/2 + 1){ // 第一行第二列
                    itemLayoutParams.leftToRight = list[0].id
                    // The second column's first row pins to the parent's top rather than to topId,
                    // which at this point holds the last first-column row.
                    itemLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    itemLayoutParams.topMargin = 0
                    itemView.setPadding(0,0,0,0)
                }
                if ((1..(list.size - 1)/2).contains(i)){ // 第一列其余行
                    itemLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    itemLayoutParams.topToBottom = topId
                    itemLayoutParams.topMargin = SizeUtils.dp2px(4.0f)
                    itemView.setPadding(0,0,SizeUtils.dp2px(2.0f),0)
                }
                if (i < list.size && i >= ((list.size - 1)/2 + 2)){ // 第二列其余行
                    itemLayoutParams.leftToRight = list[i - ((list.size - 1)/2 + 1)].id
                    // topId is the row just above in the same column, because the previous index
                    // already belongs to the second column.
                    itemLayoutParams.topToBottom = topId
                    itemLayoutParams.topMargin = SizeUtils.dp2px(4.0f)
                    itemView.setPadding(0,0,0,0)
                }
                // topId advances for every row, so each index chains below the one before it.
                topId = itemView.id
                binding?.lastVisiblePosition?.addView(itemView,itemLayoutParams)
            }
        }else{
            binding?.lastVisiblePosition?.setPadding(0,0,0,0)
            for (i in list.indices){
                list[i].id = i
                val itemView: View = createItemView(list[i], i)
                itemView.id = list[i].id
                // In single-column mode each row spans the parent width and chains below the
                // previous row with a 2dp gap.
                val itemLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
                itemLayoutParams.topToBottom = topId
                itemLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                itemLayoutParams.topMargin = SizeUtils.dp2px(2.0f)
                topId = itemView.id
                // 超出可用高度的条目不再添加
                if (maxWidth!! > 0 && SizeUtils.dp2px(20.0f) * (i + 1) > maxWidth!!) return
                binding?.lastVisiblePosition?.addView(itemView,itemLayoutParams)
            }
        }

    }

    fun createItemView(info: HotSearchInfo?, i: Int): View {
        val itemView = LayoutInflater.from(getContext2())
            .inflate(R.layout.wi_item_item_msg, null)
        val itemBinding = ViewBindings.bind(itemView, WiItemItemMsgBinding::class.java)
        // add(i, ...) needs i to be no larger than the list size, which holds because
        // populateHotSearch clears both lists and calls this with indices from 0 upward.
        titleViews.add(i,itemBinding.hasLoaded)
        iconViews.add(i, itemBinding.iconXin)
        //绑定数据
        info?.apply {
            // Row text is the 1-based rank followed by the word, so index 0 with word w shows "1
            // w".
            itemBinding.hasLoaded.text = "${i + 1} $word"
            val iconDesc = iconDesc
            if (iconDesc.isNullOrBlank()) {
                itemBinding.iconXin.setVisible(false)
            } else {
                itemBinding.iconXin.setVisible(true)
                itemBinding.iconXin.text = iconDesc
                val iconDescColor = iconDescColor
                if (iconDescColor.isNullOrBlank()) {
                    // With badge text but no color, the badge stays visible with the layout's own
                    // background.
                    return@apply
                }
                // Color.parseColor throws IllegalArgumentException on text it cannot parse; the
                // catch then leaves the background unchanged.
                try {
                    //1.用GradientDrawable对象代码创建 圆角 + 背景色
                    val viewGroup = GradientDrawable().also {
                        it.shape = GradientDrawable.RECTANGLE
                        it.cornerRadius = SizeUtils.dp2px(2.0f).toFloat()
                        it.setColor(Color.parseColor(iconDescColor)) //背景色
                    }
                    //2.设置背景
                    itemBinding.iconXin.background = viewGroup
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        }
        return itemView
    }

    /**
     * The background updates pass only the binding's hasLoaded view, while the border updates
     * below also pass lastRequestedPage.
     */
    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateSeekbarAlpha(getWidgetType(), info, binding?.hasLoaded)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundColor(getWidgetType(), info, binding?.hasLoaded)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundDelete(getWidgetType(), info, binding?.hasLoaded)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateBackgroundImage(getWidgetType(), info, binding?.hasLoaded)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        // A full rebind runs first, then itemStyle, and then font and color again, so these two
        // are the last to touch the views even though bindEditInfo already applied them.
        bindEditInfo(info)
        itemStyle.updateSelection(getWidgetType(), info, binding)
        updateFont(info)
        updateColor(info)
    }

    // 字体 ===============================================================
    override fun updateFont(info: WiEditUpInfo?) {
        // A blank or missing font resets only the badge views to the default typeface; the row
        // titles keep the font they had before.
        if (!info?.titleFont.isNullOrBlank()) {
            // The loaded typeface goes to the row titles and badges only; the header and time
            // views are not changed here.
            val typefaceMaoKen = FontLoader.load(getContext2(), info?.titleFont)
            for (i in titleViews.indices) {
                TypefaceUtils.getInstance().applyToView(titleViews[i], typefaceMaoKen)
            }
            for (i in iconViews.indices) {
                TypefaceUtils.getInstance().applyToView(iconViews[i], typefaceMaoKen)
            }
        } else {
            for (i in iconViews.indices) {
                TypefaceUtils.getInstance().applyToView(iconViews[i], Typeface.DEFAULT)
            }
        }
    }

    // 颜色 ===============================================================
    override fun updateColor(info: WiEditUpInfo?) {
        val colorHexValue = info?.titleColor
        // A blank color returns without change, so the views keep their last color; otherwise the
        // same string is parsed once for each view.
        if (colorHexValue.isNullOrBlank()) return
        binding?.apply {
            this.titleView.setTextColor(Color.parseColor(colorHexValue))
            this.timeView.setTextColor(Color.parseColor(colorHexValue))
        }
        // Only the row titles follow the color; the badges keep their own text color and
        // background.
        for (i in titleViews.indices) {
            titleViews[i]?.setTextColor(Color.parseColor(colorHexValue))
        }
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(getWidgetType(), info, binding?.hasLoaded, binding?.lastRequestedPage)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateBorderColor(getWidgetType(), info, binding?.hasLoaded, binding?.lastRequestedPage)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(getWidgetType(), info, binding?.hasLoaded, binding?.lastRequestedPage)
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateInputTitle(getWidgetType(), info, binding?.titleView)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        // Unlike the other image updates, this one targets listenerView.
        imageLoader.updateImage(getWidgetType(), info, binding?.listenerView)
    }

}
