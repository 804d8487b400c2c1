/*
 * Lock screen page shown over the keyguard, built as a two-page ViewPager2 whose items both carry
 * the charge URL from AppSettings. Page 0 shows that URL as a muted looping video when it ends in
 * .mp4, or as a still image otherwise. Selecting page 1 finishes the activity, so swiping to it
 * dismisses the screen. The videoView field keeps the last shown page's VideoView so that a page
 * change, window detach or destroy can stop it. start() closes any existing instance before
 * opening a new one.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseBindingActivity

import dagger.hilt.android.AndroidEntryPoint
import player.TXVodPlayerWrapper as PlayerMgr
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityLockBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiFloatChargeViewBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiFloatChargeAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiFloatChargeInfo
import com.elvivan.lib_common_new.widget.video.VideoView
import com.alibaba.android.arouter.core.LogisticsCenter
import ad.config.LockScreenController
import app.settings.AppSettings
import me.charity.core.R
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale
import com.alibaba.android.arouter.facade.Postcard

@Route(path = "/widget/activity/WiLockActivity")
@AndroidEntryPoint(BaseBindingActivity::class)
class WiLockActivity : Hilt_WiLockActivity<WiActivityLockBinding>(), LockScreenController.LockSlideListener {

    var adapter: WiFloatChargeAdapter? = null
    var videoView: VideoView? = null
    var items: MutableList<WiFloatChargeInfo> = ArrayList<WiFloatChargeInfo>()

    override fun isCreateBaseTitleBar(): Boolean = false
    override fun onScroll(context: Context, scrollOffset: Float, alpha: Int) {

        val currentIndex: Int = mBinding?.viewPager?.getCurrentItem() ?: return
        if (currentIndex != 0) return
        // The payload lets the adapter update page 0 with a partial rebind instead of a full one.
        adapter?.notifyItemChanged(0, "updateBattery")
    }

    fun setupPager() {
        adapter = WiFloatChargeAdapter()
        mBinding?.let {
            it.viewPager?.apply {
                setAdapter(this@WiLockActivity.adapter)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updatePage(position)
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getInstance returns null, no scroll callbacks reach onScroll.
        LockScreenController.getInstance()?.listener = this
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // setShowWhenLocked exists from API 27; older versions use the window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        // 置于手机锁屏显示，点亮屏幕，取消掉键盘锁定
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupPager()
        // setupPager must run first, because the adapter it creates is the one that receives these
        // items.
        adapter?.setList(loadItems(AppSettings.getChargeUrl()))
    }


    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
    }

    /**
     * This is called from both onDestroy and onDetachedFromWindow, so stopPlay may run twice on
     * the same view.
     */
    fun releaseVideo(){
        videoView?.stopPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseVideo()
    }

    fun updatePage(position: Int) {
        // The previous page's video is stopped before anything else, including the dismiss case.
        videoView?.stopPlay()
        if (1 == position) {
            // Finishing is posted 200 ms later instead of being done inside the page callback.
            window.decorView.postDelayed({ finish() }, 200)
            return
        }
        // ViewPager2's first child is its internal RecyclerView, where page holders can be looked
        // up by position.
        val child = mBinding?.viewPager?.getChildAt(0)
        val holder = (child as RecyclerView).findViewHolderForAdapterPosition(position)
        val data = adapter?.getItem(position)
        // If the holder is not laid out yet, binding is null, videoView becomes null and nothing
        // is shown.
        val binding: WiFloatChargeViewBinding? =
            holder?.itemView?.let { ViewBindings.bind(it, WiFloatChargeViewBinding::class.java) }
        videoView = binding?.videoView
        if (data != null && !data.imagePic.isNullOrBlank()) {
            // The check is case-insensitive: "a.MP4" becomes "a.mp4" and plays as video, while
            // "a.jpg" is set as the thumbnail.
            if (data.imagePic!!.lowercase(Locale.getDefault()).endsWith(".mp4")) {
                binding?.videoView?.apply {
                    val player = PlayerMgr(context)
                    setTXVodPlayer(player)
                    setLoop(true)
                    setRenderMode(0)
                    setMute(true)
                    playVideo(data.imagePic)
                }
            } else {
                binding?.videoView?.setThumb(data.imagePic!!)
            }
        }
    }

    /**
     * This clears and refills the shared items list with two entries, one per pager position, with
     * the same url and 0 and 1 as their second argument.
     */
    fun loadItems(url: String?): Collection<WiFloatChargeInfo> {
        items.clear()
        items.add(WiFloatChargeInfo("Lock", 0, false, url))
        items.add(WiFloatChargeInfo("Lock", 1, false, url))
        return this.items
    }

    companion object {
        fun start(context: Context) {
            // Any WiLockActivity in the stack is finished, together with the activities above it,
            // before a new one is opened.
            finishExisting()
            val postcard: Postcard = ARouter.getInstance()
                .build("/widget/activity/WiLockActivity")
            // postcard.destination is read only after completion, so completion must run first.
            LogisticsCenter.completion(postcard)
            // An explicit Intent is built from the route's resolved class, so the screen can be
            // started from any Context.
            val intent = Intent(context, postcard.destination)

            intent.apply {
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen, and
                // assigning flags replaces any flags set earlier.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }

        fun finishExisting() {
            if (ActivityUtils.isActivityExistsInStack(WiLockActivity::class.java)) {
                ActivityUtils.finishToActivity(WiLockActivity::class.java, true, true)
            }
        }
    }
}
