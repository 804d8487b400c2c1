/*
 * Shows a looping, paged banner of WiBannerInfo items with rounded images, where a click opens the
 * item's route URL. The inner BannerView is found only in onFinishInflate, so on an instance never
 * inflated from XML, setData, startAutoPlay and stopAutoPlay do nothing. setData wraps a copy of
 * the list in a new adapter and wires it, the page style and the click handler into the
 * BannerView. Looping starts when the view attaches to a window and stops when it detaches.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemBannerBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiBannerInfo
import com.talnovex.androidacts.lib_biz.widget.bannerview.BannerView
import com.talnovex.androidacts.lib_biz.widget.bannerview.adapter.BannerAdapter
import app.glide.loadImageSimple
import util.RouteUtils
import toast.ToastUtils2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class WiOperationBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until onFinishInflate finds it in the inflated layout, so every use goes through a null
     * check.
     */
    private var bannerView: BannerView<WiBannerInfo, BannerOperationHolder>? = null

    private var adapter: BannerAdapter<WiBannerInfo, BannerOperationHolder>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout is attached to this view itself, so the lookup below searches this view's own
        // children.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.wi_operation_banner, this, true)

        bannerView = layoutView.findViewById(R.id.bannerView)

    }

    fun setData(info: List<WiBannerInfo>) {

        // Copies the caller's list so that adding or removing entries in the original later does
        // not change the adapter's data.
        val data = mutableListOf<WiBannerInfo>()
        data.addAll(info)

        // Each call builds a new adapter, which replaces any earlier one on the BannerView.
        adapter = object : BannerAdapter<WiBannerInfo, BannerOperationHolder>(data) {

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): BannerOperationHolder {
                val view =
                    (LayoutInflater.from(context)).inflate(R.layout.wi_item_banner, parent, false)

                return BannerOperationHolder(view)
            }

            override fun onBind(
                holder: BannerOperationHolder?,
                item: WiBannerInfo?,
                pageIndex: Int,
                pageSize: Int
            ) {
                holder?.bindData(item, pageIndex)
            }
        }

        bannerView?.let {
            it.setAdapter(adapter!!)
            it.setPageStyle(
                SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), 0, 0.8f
            )

            // Inside this lambda `it` still refers to the BannerView, whose context is used for
            // routing. Any exception from opening the URL is caught and shown as a toast instead
            // of crashing.
            it.setOnBannerClickListener { item: WiBannerInfo?, adapterTag: Int ->

                    try {
                        RouteUtils.openUrl(it.context, item?.routeUrl)
                    } catch (e: Exception) {
                        ToastUtils2.showToast("跳转路径错误")
                    }

            }

        }
    }

    inner class BannerOperationHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(info: WiBannerInfo?, position: Int) {

            // Binds a fresh binding to the recycled item view on every bind. A null item passes a
            // null URL to the loader, and the corner radius of 16 is in pixels.
            WiItemBannerBinding.bind(itemView).bannerImage.loadImageSimple(
                context,
                info?.imageUrl,
                R.mipmap.wi_banner_one,
                R.mipmap.wi_banner_one,
                RoundedCorners(16)
            )
        }
    }

    fun startAutoPlay() {
        bannerView?.let {
            it.startLoop()
        }
    }

    /**
     * Called on detach so the loop does not keep running while the view is off screen.
     */
    fun stopAutoPlay() {
        bannerView?.let {
            it.stopLoop()
        }
    }
}
