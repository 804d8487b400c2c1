/*
 * Shows a swipeable banner of one theme's cover images, one image per page, with a circle
 * indicator and autoplay off. onFinishInflate inflates the layout into this FrameLayout and finds
 * the banner and indicator. setData relies on that, since a null bannerView skips all setup.
 * setData first moves to a page, then builds an adapter from coverImg and sets up paging and taps,
 * passing them to bannerClickListener. Unlike the other theme banner, it sets no page style and
 * each page holds only the cover image.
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
import app.route.loadImage
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeImageBannerBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.lib_biz.widget.bannerview.BannerView
import com.talnovex.androidacts.lib_biz.widget.bannerview.adapter.BannerAdapter
import com.talnovex.androidacts.lib_biz.widget.circleindicator.CircleIndicator2 as CircleIndicator
import toast.showToast

/**
 *<pre>
 * @desc : 主题图片轮播图
 *</pre>
 */
class WiThemeImageBannerView : FrameLayout {

    var bannerClickListener: BannerClickListener? = null

    var bannerView: BannerView<Any, *>? = null
    private var adapter: BannerAdapter<String, BannerThemeHolder>? = null
    private var indicator: CircleIndicator? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(R.layout.wi_theme_image_banner, this, true)
        bannerView = view.findViewById(R.id.bannerView)
        indicator = view.findViewById(R.id.themeIndicator)
    }

    @Suppress("UNCHECKED_CAST")
    fun setData(activity: FragmentActivity, t: WiItemThemeInfo,position:Int) {
        // This runs before the new adapter below is set, so it acts on whatever adapter the banner
        // holds at that moment, or none on the first call.
        bannerView?.setCurrentItem(position+1)
        adapter =
            object : BannerAdapter<String, BannerThemeHolder>(t.coverThemeInfo?.coverImg?.let { it.toList() }) {
                override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BannerThemeHolder? {
                    val itemView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.wi_item_theme_image_banner, parent, false)
                    return BannerThemeHolder(itemView)
                }

                override fun bindView(holder: BannerThemeHolder?, data: String?, position: Int, size: Int) {
                    holder?.bind3(t, data, position)
                }
            }

        bannerView?.run {
            (this as BannerView<String, BannerThemeHolder>).setAdapter(adapter)
            setLifecycleOwner(activity)
            // The indicator is the one found in onFinishInflate; it is null if that method has not
            // run.
            setIndicator(indicator, false)
            setAutoPlay(false)
            setIndicatorMargin(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
            setIndicatorNormalColor(com.talnovex.androidacts.implement_module_widget.R.color.wi_80ffffff)
            setIndicatorSelectedColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            setIndicatorRadius(SizeUtils.dp2px(6f))
            setIndicatorHeight(SizeUtils.dp2px(10f))
            // The tapped data is ignored; the theme and page position go to the listener. An
            // exception from the listener is caught and shown as a toast.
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

        /**
         * Only the cover image is loaded; t and position are accepted but not read, and a null URL
         * becomes an empty string.
         */
        fun bind3(t: WiItemThemeInfo, data: String?, position: Int) {
            val binding = WiItemThemeImageBannerBinding.bind(itemView)
            binding.coverImage.loadImage(data ?: "")

        }
    }

    interface BannerClickListener {
        fun onItemClick(item: WiItemThemeInfo, position: Int)
    }

}
