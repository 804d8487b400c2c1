package com.talnovex.androidacts.implement_module_widget.widgets.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.floating.ChargeFloatManager
import player.TXVodPlayerWrapper as VodPlayer
import app.settings.AppSettings
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFloatChargeViewBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiFloatChargeViewpagerBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiFloatChargeAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiFloatChargeInfo
import com.talnovex.androidacts.lib_biz.widget.floatWindow.BaseFloatView
import com.elvivan.lib_common_new.widget.video.VideoView
import java.util.Locale
import kotlin.jvm.JvmOverloads

/**
 * Overlay with a two-page ViewPager2. Page 0 plays the charge video, and swiping to page 1
 * dismisses the overlay.
 */
class WiChargeFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseFloatView(context, attrs) {

    private var binding: WiFloatChargeViewpagerBinding? = null

    override fun getLayoutRes(): Int {
        return R.layout.wi_float_charge_viewpager
    }

    private var adapter: WiFloatChargeAdapter? = null
    var list: MutableList<WiFloatChargeInfo> = ArrayList()
    /**
     * The VideoView of the page now playing. releaseVideo, pauseVideo and resumeVideo do nothing
     * while it is null.
     */
    private var videoView: VideoView? = null

    /**
     * 释放当前页面视频资源
     */
    fun releaseVideo() {
        videoView?.release()
    }

    /**
     * 暂停当前页面视频
     */
    fun pauseVideo() {
        videoView?.pause()
    }

    /**
     * 恢复当前页面视频
     */
    fun resumeVideo() {
        videoView?.resume()
    }

    override fun onViewInflated(view: View?) {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // The window height is the ScreenUtils value plus statusBarHeight.
        floatHeight = ScreenUtils.getScreenHeight() + statusBarHeight
        floatWidth = ScreenUtils.getScreenWidth()
        floatGravity = Gravity.CENTER
    }

    override fun onViewBound(view: View?) {
        binding = view?.let { ViewBindings.bind(it, WiFloatChargeViewpagerBinding::class.java) }
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = WiFloatChargeAdapter().apply {
            voiceListener = (object : WiFloatChargeAdapter.VoiceToggleListener {
                override fun onVoiceToggled(isVoice: Boolean) {
                    // The voice toggle only reaches the current page's player. If nothing is
                    // playing, the toggle has no effect.
                    videoView?.setMute(!isVoice)
                }
            })
        }
        binding?.viewPager?.let { viewPager ->
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every page change goes through playPage, which releases the previous player
                    // first.
                    playPage(position)
                }
            })
        }
    }

    private fun loadItems(videoPath: String): MutableCollection<WiFloatChargeInfo> {
        // The same list instance is cleared and refilled, then handed to the adapter.
        list.clear()
        list.add(WiFloatChargeInfo("launch", 0, AppSettings.isChargeVoice, videoPath))
        // Page 1 reuses the path but is always muted. It exists only as a swipe target, since
        // selecting it dismisses the overlay.
        list.add(WiFloatChargeInfo("launch", 1, false, videoPath))
        return list
    }

    /**
     * 重新加载视频列表
     */
    fun reloadItems(alpha: Float, videoPath: String) {
        // Release before replacing the items so the old player is not left running on a rebound
        // holder.
        releaseVideo()
        adapter?.setList(loadItems(videoPath))
    }

    /**
     * 播放指定页面视频
     */
    private fun playPage(position: Int) {
        videoView?.release()
        if (1 == position) {
            // Dismissal is posted 200 ms later instead of running inside the page callback. Page 1
            // never binds or plays.
            postDelayed({ ChargeFloatManager.getInstance()?.hide() }, 200)
            return
        }
        // ViewPager2's first child is its internal RecyclerView, which is the only route to the
        // page's holder.
        val recyclerView = binding?.viewPager?.getChildAt(0) as RecyclerView
        // This is null if the page is not laid out yet. In that case itemBinding and videoView
        // stay null and nothing plays.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        val item = adapter?.getItem(position)
        var itemBinding: WiFloatChargeViewBinding? = null
        if (viewHolder != null) {
            itemBinding = ViewBindings.bind(viewHolder.itemView, WiFloatChargeViewBinding::class.java)
        }
        videoView = itemBinding?.videoView
        if (item != null && !item.imagePic.isNullOrBlank()) {
            // Only paths ending in .mp4, case-insensitive, are played as looping video. Any other
            // non-blank path is shown as a thumbnail.
            if (item.imagePic!!.lowercase(Locale.getDefault()).endsWith(".mp4")) {
                itemBinding?.videoView?.let {
                    it.setTXVodPlayer(VodPlayer(it.context))
                    it.setLoop(true)
                    it.setRenderMode(0)
                    it.setMute(!item.isVoice)
                    it.play(item.imagePic)
                }
            } else {
                itemBinding?.videoView?.setThumb(item.imagePic!!)
            }
        }
    }

    /**
     * 通知充电状态变化
     */
    fun notifyBatteryChanged() {
        val currentItem = binding?.viewPager?.currentItem
        // Only page 0 shows battery state. The payload reaches onBindViewHolder, so it can do a
        // partial update instead of a full rebind.
        if (0 == currentItem) {
            adapter?.notifyItemChanged(0, "updateBattery")
        }
    }

    override fun createWindowParams(): WindowManager.LayoutParams {
        if (windowManager == null) {
            // The WindowManager is looked up once and reused on later calls.
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        windowParams = WindowManager.LayoutParams().apply {
            height = floatHeight
            width = floatWidth
            gravity = floatGravity
            x = floatOffsetX
            y = floatOffsetY
            alpha = floatAlpha
            // 透明蒙层，不遮挡背景
            dimAmount = 0f
            // 不获取焦点；窗口外的触摸传给下层；布局铺满屏幕且不受屏幕边界限制
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY. Both types need the overlay
            // permission.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            // TRANSLUCENT lets transparent pixels and the window alpha blend with what is behind.
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
        }
        return windowParams!!
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the window always frees the player.
        releaseVideo()
    }

}
