package app.tab

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * A scrollable row of tab titles. Bound to a ViewPager2 (setViewPager) a tap pages the pager and a
 * page change selects the tab; with setTabData the tabs stand alone. Titles come from TabInfo,
 * TabStyle or plain strings. Each tab carries a MsgView that can show a small dot.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private val titleViews = ArrayList<TextView>()
    private val msgViews = ArrayList<MsgView>()
    private var viewPager: ViewPager2? = null
    private var listener: TabSelectListener? = null
    private var selectStart = Color.BLACK
    private var selectEnd = Color.BLACK
    private var unselectColor = Color.GRAY

    /** The TabInfo items last given to setViewPager (empty for other item types). */
    var tabList: List<TabInfo> = emptyList()
        private set

    private var selected = -1

    var currentTab: Int
        get() = maxOf(selected, 0)
        set(value) = setCurrentTab(value, true)

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager2, tabs: List<*>?) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = pager
        tabList = tabs.orEmpty().filterIsInstance<TabInfo>()
        build(tabs.orEmpty().map {
            when (it) {
                is TabInfo -> it.getTabTitle()
                is TabStyle -> it.tabTitle
                else -> it?.toString()
            }.orEmpty()
        })
        pager.registerOnPageChangeCallback(pageCallback)
        select(pager.currentItem)
    }

    fun setTabData(titles: Array<String>) {
        build(titles.toList())
        select(0)
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        val pager = viewPager
        if (pager != null && pager.adapter != null) pager.setCurrentItem(index, smoothScroll) else select(index)
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    /** Selected titles are drawn with a gradient from startRes to endRes. */
    fun setTextSelectColor(@ColorRes startRes: Int, @ColorRes endRes: Int = startRes) {
        selectStart = ContextCompat.getColor(context, startRes)
        selectEnd = ContextCompat.getColor(context, endRes)
        restyle()
    }

    fun setTextUnSelectColor(@ColorRes colorRes: Int) {
        unselectColor = ContextCompat.getColor(context, colorRes)
        restyle()
    }

    fun getMsgView(position: Int): MsgView = msgViews[position]

    fun showDot(position: Int) {
        if (position !in msgViews.indices) return
        msgViews[position].apply {
            text = ""
            val size = dp(8f)
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply { width = size; height = size }
            visibility = View.VISIBLE
        }
    }

    fun hideMsg(position: Int) {
        if (position in msgViews.indices) msgViews[position].visibility = View.GONE
    }

    /** Moves the dot by leftDp from the title's right edge and bottomDp up from its top. */
    fun setMsgMargin(position: Int, leftDp: Float, bottomDp: Float) {
        if (position !in msgViews.indices) return
        val title = titleViews[position]
        title.post {
            val msg = msgViews[position]
            val lp = msg.layoutParams as FrameLayout.LayoutParams
            lp.leftMargin = title.left + title.width + dp(leftDp)
            lp.topMargin = maxOf(0, title.top - dp(bottomDp))
            msg.layoutParams = lp
        }
    }

    private fun build(titles: List<String>) {
        strip.removeAllViews()
        titleViews.clear()
        msgViews.clear()
        titles.forEachIndexed { index, title ->
            val cell = FrameLayout(context)
            val text = TextView(context).apply {
                this.text = title
                gravity = Gravity.CENTER
                setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            val msg = MsgView(context).apply { visibility = View.GONE }
            cell.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            cell.addView(msg, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            cell.setOnClickListener { onTap(index) }
            strip.addView(cell, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            titleViews.add(text)
            msgViews.add(msg)
        }
    }

    /** A tap tells the listener; selection by code or by paging does not. */
    private fun onTap(index: Int) {
        val old = selected
        setCurrentTab(index, true)
        if (old != index) {
            if (old >= 0) listener?.onTabUnselected(old)
            listener?.onTabSelected(index)
        }
    }

    private fun select(position: Int) {
        if (position !in titleViews.indices) return
        selected = position
        restyle()
        val cell = titleViews[position].parent as View
        smoothScrollTo(maxOf(0, cell.left - width / 3), 0)
    }

    private fun restyle() {
        titleViews.forEachIndexed { i, tv ->
            val on = i == selected
            tv.typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tv.setTextColor(if (on) selectStart else unselectColor)
            tv.paint.shader = if (on && selectStart != selectEnd)
                LinearGradient(0f, 0f, tv.paint.measureText(tv.text.toString()), 0f, selectStart, selectEnd, Shader.TileMode.CLAMP)
            else null
            tv.invalidate()
        }
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    /** The badge of one tab: a small rounded TextView, shown as a dot by showDot. */
    class MsgView(context: Context) : TextView(context) {
        private val shape = GradientDrawable().apply { setColor(Color.RED) }

        init {
            background = shape
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }

        fun setCornerRadius(radius: Int) {
            shape.cornerRadius = radius.toFloat()
            background = shape
        }
    }
}
