package com.talnovex.androidacts.lib_biz.widget.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.talnovex.androidacts.lib_biz.widget.bannerview.adapter.BannerAdapter
import com.talnovex.androidacts.lib_biz.widget.circleindicator.CircleIndicator2
import kotlin.math.abs

/**
 * A banner pager: a ViewPager2 showing the pages of a [BannerAdapter], with an optional CircleIndicator2, page
 * clicks, a side-peek page style and auto play that runs while its lifecycle owner is resumed.
 */
class BannerView<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private val viewPager = ViewPager2(context)
    private var adapter: BannerAdapter<T, VH>? = null
    private var indicator: CircleIndicator2? = null
    private var autoPlay = false
    private var playing = false
    private var clickListener: ((T?, Int) -> Unit)? = null
    private val interval = 3000L
    private val next = object : Runnable {
        override fun run() {
            val count = itemCount
            if (playing) {
                if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
                postDelayed(this, interval)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val itemCount: Int get() = adapter?.itemCount ?: 0

    fun setAdapter(adapter: BannerAdapter<T, VH>?) = apply {
        this.adapter = adapter
        viewPager.adapter = adapter?.let { pages ->
            object : RecyclerView.Adapter<VH>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = pages.onCreateViewHolder(parent, viewType)

                override fun onBindViewHolder(holder: VH, position: Int) =
                    pages.bindView(holder, pages.getItem(position), position, pages.itemCount)

                override fun getItemCount(): Int = pages.itemCount
            }
        }
        indicator?.setViewPager(viewPager)
        startLoop()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) = apply { owner.lifecycle.addObserver(this) }

    fun setIndicator(indicator: CircleIndicator2?, attachToBanner: Boolean) = apply {
        this.indicator = indicator
        if (attachToBanner && indicator != null && indicator.parent == null) addView(indicator)
        if (adapter != null) indicator?.setViewPager(viewPager)
    }

    fun setAutoPlay(autoPlay: Boolean) = apply {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
    }

    fun setIndicatorMargin(horizontal: Int, bottom: Int) = apply {
        (indicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(horizontal, it.topMargin, horizontal, bottom)
            indicator?.layoutParams = it
        }
    }

    fun setIndicatorNormalColor(colorRes: Int) = apply { normalColor = ContextCompat.getColor(context, colorRes); tintIndicator() }

    fun setIndicatorSelectedColor(colorRes: Int) = apply { selectedColor = ContextCompat.getColor(context, colorRes); tintIndicator() }

    fun setIndicatorRadius(radius: Int) = apply { indicator?.minimumWidth = radius }

    fun setIndicatorHeight(height: Int) = apply { indicator?.minimumHeight = height }

    /** Neighbour pages peek in by [leftPeek]/[rightPeek] px, [pageMargin] px apart, scaled down to [minScale]. */
    fun setPageStyle(leftPeek: Int, rightPeek: Int, pageMargin: Int, minScale: Float) = apply {
        (viewPager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(leftPeek + pageMargin, 0, rightPeek + pageMargin, 0)
            clipToPadding = false
        }
        viewPager.setPageTransformer(CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(pageMargin))
            addTransformer { page, position -> page.scaleY = minScale + (1 - minScale) * (1 - abs(position).coerceAtMost(1f)) }
        })
    }

    fun setOnBannerClickListener(listener: (T?, Int) -> Unit) = apply {
        clickListener = listener
    }

    fun setCurrentItem(position: Int) = apply { viewPager.setCurrentItem(position, false) }

    fun getCurrentItem(): Int = viewPager.currentItem

    fun startLoop() {
        if (!autoPlay || playing) return
        playing = true
        postDelayed(next, interval)
    }

    fun stopLoop() {
        playing = false
        removeCallbacks(next)
    }

    override fun onResume(owner: LifecycleOwner) = startLoop()

    override fun onPause(owner: LifecycleOwner) = stopLoop()

    override fun onDestroy(owner: LifecycleOwner) = stopLoop()

    private var normalColor: Int? = null
    private var selectedColor: Int? = null

    private fun tintIndicator() {
        val selected = selectedColor ?: return
        indicator?.setIndicatorColors(selected, normalColor ?: selected)
    }

    init {
        (viewPager.getChildAt(0) as? RecyclerView)?.addOnChildAttachStateChangeListener(
            object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: android.view.View) {
                    view.setOnClickListener {
                        val rv = viewPager.getChildAt(0) as RecyclerView
                        val position = rv.getChildAdapterPosition(view)
                        if (position != RecyclerView.NO_POSITION) clickListener?.invoke(adapter?.getItem(position), position)
                    }
                }

                override fun onChildViewDetachedFromWindow(view: android.view.View) {}
            })
    }
}
