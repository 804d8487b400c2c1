package com.talnovex.androidacts.implement_module_widget.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import player.TXVodPlayerWrapper as VodPlayer
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFloatSkinViewBinding
import com.talnovex.androidacts.lib_biz.widget.floatWindow.BaseFloatView
import java.util.Locale
import kotlin.jvm.JvmOverloads

class WiSkinFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseFloatView(context, attrs) {
    private var binding: WiFloatSkinViewBinding? = null

    override fun getLayoutRes(): Int {
        return R.layout.wi_float_skin_view
    }

    override fun onViewInflated(view: View?) {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        floatHeight = ScreenUtils.getScreenHeight() + statusBarHeight
        floatWidth = ScreenUtils.getScreenWidth()
        floatGravity = Gravity.CENTER
        // This default of 0.4 stays until applySkin sets its own alpha.
        floatAlpha = 0.4f
    }

    override fun onViewBound(view: View?) {
        binding = view?.let { ViewBindings.bind(it, WiFloatSkinViewBinding::class.java) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearSkin()
    }

    /**
     * 应用视频皮肤到浮窗
     */
    fun applySkin(alpha: Float, videoPath: String) {
        // The previous player is released before a new one is created.
        clearSkin()
        // 更新透明度, 此处为 "窗口透明度"
        floatAlpha = alpha
        // 加载视频
        binding?.videoView?.apply {
            // A blank path or a non-.mp4 path goes to setThumb. For example, "a.MP4" plays and
            // "a.png" is shown as a thumbnail.
            if (videoPath.isBlank() || !videoPath.lowercase(Locale.getDefault()).endsWith(".mp4")) {
                setThumb(videoPath)
            } else {
                setTXVodPlayer(VodPlayer(context))
                setLoop(true)
                setRenderMode(0)
                // The skin video is always muted.
                setMute(true)
                play(videoPath)
            }
        }
    }

    /**
     * 清除视频皮肤并释放视频资源
     */
    fun clearSkin() {
        binding?.videoView?.apply {
            setThumb("")
            release()
        }
    }
}
