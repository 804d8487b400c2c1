/*
 * Builds the VIP center screen on top of BaseVIPActivity: the getters hand the base class views
 * from the binding, and this class adds a looping background video, a vertically scrolling tip
 * banner, an optional horizontal image list and a pulsing pay button. onPageStart asks the
 * presenter for up to three data sets, and the presenter answers through the CarouselListener
 * callbacks, each of which ignores a null or empty result. Video playback follows onResume and
 * onPause. onDestroy releases the player, cancels the pulse and stops the image scroll.
 */
package com.elvivan.lib_vip.activity

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.startPulse
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.adapter.CarouselTextBannerAdapter
import com.elvivan.lib_vip.adapter.VIPRotationImageAdapter
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.elvivan.lib_vip.databinding.ActivityVipCenterBinding
import com.zhpan.bannerview.BannerViewPager
import app.vip2.CarouselCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.route.getColor
import app.route.getDimen
import app.route.loadImage
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.media.SwitchConfigManager
import player.TXVodPlayerWrapper
import app.vip.MaterialPresenter

@AndroidEntryPoint(BaseVIPActivity::class)
@Route(path = "/vip/VipCenterActivity")
class VIPCenterActivity : Hilt_VIPCenterActivity<ActivityVipCenterBinding, CarouselCallbacks.CarouselListener, MaterialPresenter>(),
    CarouselCallbacks.CarouselListener{

    /**
     * Assigned only in initView; onCarouselTexts reads it, so that callback must not run before
     * initView or the lateinit access throws.
     */
    private lateinit var mCarouselBanner: BannerViewPager<CarouselTextBean>
    /**
     * Kept so onDestroy can cancel the pulse; stays null until the posted start has run.
     */
    private var startPayAnimator: AnimatorSet? = null

    override fun getHeaderBackground(): View?  = mBinding.vVipBackground

    override fun getHeaderIcon(): AppCompatImageView? = mBinding.ivVipIcon

    override fun getMemberView(): View?  = mBinding.llVipMember

    override fun getPriceText(): TextView? = mBinding.tvPrice

    override fun getVipBadgeView(): View? = mBinding.ivVipBadge

    override fun getTitleText(): TextView? = mBinding.tvTitle

    override fun getSubtitleText(): TextView? = mBinding.tvSubtitle

    override fun getRotationRecycler(): RecyclerView?  = mBinding.recyclerView

    override fun getActionView(): View? = mBinding.llVipAction

    override fun getBottomView(): View?  = mBinding.clVipBottom

    override fun getPageFinishView(): View?  = mBinding.pageFinish

    override fun getBackgroundView(): View?  = mBinding.vVipBackgroundMask

    override fun getCarouselTitle(): TextView?  = mBinding.tvCarouselTips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.topBar)
    }

    override fun initView() {
        super.initView()
        mBinding.pageFinish.loadImage(
            if (!mIsCustomAnim && !mIsStartFromGuide) {
                com.elvivan.lib_vip.R.mipmap.ic_black_left_close
            } else {
                com.elvivan.lib_vip.R.mipmap.ic_black_x_close
            }
        )
        mBinding.rvReloading.apply {
            setbgColor(getColor(com.elvivan.lib_vip_res.R.color.vip_page_video_bg_color))
            setThumbImageStyle(ImageView.ScaleType.FIT_XY)
        }
        // 轮播文字配置
        mBinding.root.findViewById<BannerViewPager<CarouselTextBean>>(com.elvivan.lib_vip.R.id.carousel_text_banner)!!.apply {
            mCarouselBanner = this
            setOrientation(1)
            setCanLoop(true)
            setScrollDuration(1000)
            // A zero interval from the switch config falls back to 3000 ms, so 0 gives 3000 while
            // a value such as 5000 is used as is.
            setInterval(if (SwitchConfigManager.vipCenterTipBannerInterval != 0) SwitchConfigManager.vipCenterTipBannerInterval else 3000)
            // With user input disabled, the banner moves only on its own timer.
            setUserInputEnabled(false)
            setIndicatorVisibility(8)
            setRevealWidth(0, getDimen(me.charity.core.R.dimen.dp_25).toInt())
            // Gives the banner the activity lifecycle so its automatic looping can follow the
            // screen's lifecycle.
            setLifecycleRegistry(this@VIPCenterActivity.lifecycle)
            setAdapter(CarouselTextBannerAdapter())
            // create() comes after every setting and the adapter so they take effect when the
            // banner is built; the texts arrive later through refreshData.
            create()
        }
        mBinding.tvTitle.post {
            // Posting defers the pulse until the title view has been laid out, and the returned
            // animator is kept for cancelling.
            startPayAnimator = mBinding.startPayLayout.startPulse()
        }
    }


    override fun onResume() {
        super.onResume()

        ImmersionBar.with(this, false).apply {
            // Runs on every resume, not only once, so light status bar text is restored each time
            // the screen returns to the foreground.
            statusBarDarkFont(false)
            init()
        }
        mBinding.rvReloading.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.rvReloading.pausePlayer()
    }

    override fun onPageStart() {
        super.onPageStart()
        // 获取轮播图
        if (SwitchConfigManager.isReloadingShow) {
            // The image carousel is requested only when this switch is on, while the video and the
            // tip texts below are always requested.
            requirePresenter().loadCarouselImages()
        }
        // 获取落地会视频
        requirePresenter().loadReloading()
        // 获取轮播文字
        requirePresenter().loadCarouselTexts()
    }

    override fun onReloading(reloadingBean: ReloadingBean?) {
        reloadingBean?.also {
            mBinding.rvReloading.apply {
                // Each call attaches a new player wrapper, then loops the video from its URL with
                // the cover image as the thumbnail.
                setTXVodPlayer(TXVodPlayerWrapper(this@VIPCenterActivity))
                setLoop(true)
                setRenderMode(true)
                setThumb(it.coverImage)
                playVideo(it.materialUrl)
            }
        }
    }

    override fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>) {
        // An empty list returns early and leaves whatever the banner already shows.
        if (carouselTextBeanList.isEmpty()) {
            return
        }
        mCarouselBanner.refreshData(carouselTextBeanList)

    }

    override fun onCarouselImages(carouselTextImageBeanList: List<CarouselTextImageBean>) {
        // An empty list leaves the image list without an adapter and never starts its scrolling.
        if (carouselTextImageBeanList.isEmpty()) {
            return
        }
        mBinding.rvRotationImageList.apply {
            layoutManager = LinearLayoutManager(this@VIPCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacesItemDecoration(this@VIPCenterActivity, 0).apply {
                // Sets a transparent colour and the 8dp dimensions for the spacing between items.
                setParam(
                    me.charity.core.R.color.transparent,
                    me.charity.core.R.dimen.dp_8,
                    me.charity.core.R.dimen.dp_8,
                    me.charity.core.R.dimen.dp_8
                )
            })
            // The adapter gets a mutable copy of the received list.
            adapter = VIPRotationImageAdapter(carouselTextImageBeanList.toMutableList())
            // 启动滚动
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player complements the pause in onPause, and stop ends the scrolling
        // started in onCarouselImages.
        mBinding.rvReloading.release()
        startPayAnimator?.cancel()
        mBinding.rvRotationImageList.stop()
    }

}
