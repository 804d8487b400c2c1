/*
 * Shows a swipeable banner over one theme's cover images, each page stacking the theme's
 * background image, that page's cover image and the theme's bottom image. onFinishInflate, which
 * runs when this view is inflated from XML, inflates the layout into this FrameLayout and finds
 * the banner and its indicator. setData relies on that: while bannerView is null, its whole setup
 * block is skipped. setData builds an adapter from coverImg, sets up the indicator, paging and
 * taps, and passes each tap to bannerClickListener with the theme and page position.
 */
package com.talnovex.androidacts.implement_module_widget.theme.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import app.glide.loadImageSimple
import app.route.loadImage
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeDetailBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.lib_biz.widget.bannerview.BannerView
import com.talnovex.androidacts.lib_biz.widget.bannerview.adapter.BannerAdapter
import com.talnovex.androidacts.lib_biz.widget.circleindicator.CircleIndicator2 as CircleIndicator
import toast.showToast

/**
 *<pre>
 * @desc : 主题轮播图（背景图、封面图、底图）
 *</pre>
 */
class WiThemeBannerView : FrameLayout {

    /**
     * Optional receiver for page taps; while null, taps do nothing.
     */
    var bannerClickListener: BannerClickListener? = null

    /**
     * Typed with Any so setData must cast it to the String/BannerThemeHolder form before setting
     * its adapter.
     */
    var bannerView: BannerView<Any, *>? = null
    private var adapter: BannerAdapter<String, BannerThemeHolder>? = null
    private var indicator: CircleIndicator? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added.
        val view = LayoutInflater.from(context).inflate(R.layout.wi_theme_banner, this, true)
        bannerView = view.findViewById(R.id.bannerView)
        indicator = view.findViewById(R.id.themeIndicator)
    }

    /**
     * Each call replaces the adapter, so the banner then shows only the latest theme's images.
     */
    @Suppress("UNCHECKED_CAST")
    fun setData(activity: FragmentActivity, t: WiItemThemeInfo) {

        adapter =
            object : BannerAdapter<String, BannerThemeHolder>(t.coverThemeInfo?.coverImg?.let { it.toList() }) {
                override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BannerThemeHolder? {
                    val itemView =
                        LayoutInflater.from(context).inflate(R.layout.wi_item_theme_detail, parent, false)
                    return BannerThemeHolder(itemView)
                }

                override fun bindView(holder: BannerThemeHolder?, data: String?, position: Int, size: Int) {
                    // t is the setData argument captured here, so every page shares that theme's
                    // background and bottom images.
                    holder?.bind2(t, data, position)
                }
            }

        bannerView?.run {
            (this as BannerView<String, BannerThemeHolder>).setAdapter(adapter)
            setLifecycleOwner(activity)
            setIndicator(indicator, false)
            setAutoPlay(false)
            setIndicatorMargin(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
            setIndicatorNormalColor(com.talnovex.androidacts.implement_module_widget.R.color.wi_80ffffff)
            setIndicatorSelectedColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            setIndicatorRadius(SizeUtils.dp2px(6f))
            setIndicatorHeight(SizeUtils.dp2px(10f))
            setPageStyle(65, 65, 32, 0.64f)
            // The tapped data is ignored; the listener gets the whole theme plus the page
            // position. Any exception it throws is caught and shown as a toast.
            setOnBannerClickListener { data, position ->
                try {
                    bannerClickListener?.onItemClick(t, position)
                } catch (e: Exception) {
                    "跳转路径错误".showToast()
                }
            }
        }
    }

    inner class BannerThemeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind2(t: WiItemThemeInfo, data: String?, position: Int) {
            // Binds the existing itemView each time; no binding is stored on the holder.
            val binding = WiItemThemeDetailBinding.bind(itemView)

            // A null background or cover image becomes an empty string, so the image loader always
            // receives a non-null value.
            binding.bgImage.loadImageSimple(context, t.coverThemeInfo?.bgImg ?: "")

            binding.coverImage.loadImage(data ?: "")
            binding.bottomImage.loadImage(t.coverThemeInfo?.bottomImg ?: "")
        }
    }

    interface BannerClickListener {
        fun onItemClick(item: WiItemThemeInfo, position: Int)
    }


}
