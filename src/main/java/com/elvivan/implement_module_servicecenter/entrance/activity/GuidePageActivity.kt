/*
 * Shows a sequence of guide pages, each built from a ReloadingBean passed in the "guidePageList"
 * extra, as fragments in a ViewPager2 with a horizontal indicator list, a title image and buttons.
 * Each page change updates the indicator, logs an event, toggles the buttons and restarts a
 * countdown that moves to the next page when it finishes. The back key, the buttons, a drag past
 * the last page and the timer on the last page all end in startNextActivity, which stores a
 * pending bean and requests a material list that decides where to go. onCreate must confirm the
 * list is non-empty before initView runs, because fragments and guidePageBeans are indexed in
 * step.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import me.charity.core.base.activity.BaseBindingActivity

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import aop.SingleClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityGuidePageBinding
import com.elvivan.implement_module_servicecenter.entrance.adapter.GuideIndicatorAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.rxjava.rxlife.life

import app.config.AppConfig
import com.blankj.utilcode.util.AppUtils

import dagger.hilt.android.AndroidEntryPoint

import app.route.navigateTo


import javax.inject.Inject

import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration

import http.HttpClient


import app.servicecenter2.getMobClickAgentService

import config.PendingJumpManager

import app.user.UserInfoManager

import app.route.fragmentFromActivity
import app.route.loadImage
import app.route.setGone

/**
 * The Hilt_GuidePageActivity base does the injection, so mGuideIndicatorAdapter is set once
 * super.onCreate has run.
 */
@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/servicecenter/entrance/GuidePageActivity")
class GuidePageActivity : Hilt_GuidePageActivity<ActivityGuidePageBinding>() {
    /**
     * The same adapter instance backs the indicator RecyclerView and is re-selected by
     * updateIndicator.
     */
    @Inject
    lateinit var mGuideIndicatorAdapter: GuideIndicatorAdapter
    /**
     * Filled once in initView in the order of guidePageBeans, so page index equals bean index, and
     * size - 1 is the last-page test used everywhere.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Lazy, so the timer is built on first use, with guideAutoSkipSec seconds as milliseconds and
     * a 1 s tick; for example, 5 gives 5000 ms.
     */
    private val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            lifecycle,
            AppConfig.guideAutoSkipSec * 1000L,
            1000L
        ).apply {
            setOnCountDownTimerListener(object : CountDownTimer.OnCountDownTimerListener {
                override fun onFinish() {
                    // Advances a page, or on the last page may leave the guide.
                    goToNextPage()
                }
            })
        }
    }
    /**
     * Stays null until onCreate reads the extra; after that check it is non-empty, which the !!
     * and [0] in initView rely on.
     */
    private var guidePageBeans: MutableList<ReloadingBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 防止截屏、录屏
        if (!AppConfig.allowScreenshot() && !AppConfig.allowScreenRecord()) {
            // The window is marked secure only when both screenshots and screen recording are
            // disallowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        immersionBar {
            statusBarDarkFont(false)
        }
        guidePageBeans = intent.getSerializableExtra("guidePageList") as MutableList<ReloadingBean>?
        if (guidePageBeans.isNullOrEmpty()) {
            // A missing or empty list goes straight to the main route and finishes, skipping
            // initView.
            navigateTo(AppConfig.getInstance().getMainActivityRoute(), isFinish = true)
            return
        }
        initView()
    }

    /**
     * 指引页不需要标题栏
     */
    override fun isCreateBaseTitleBar(): Boolean {
        // Returns the opposite of the base class's answer.
        return !super.isCreateBaseTitleBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun onBackPressed() {
        // Back does not step to the previous page; it takes the same exit path as the start_use
        // button.
        startNextActivity()
    }

    fun goToNextPage() {
        val currentPage = mBinding.guideViewPager.currentItem
        // With 3 pages: from page 1 the pager moves to 2; on page 2 it leaves only if the config
        // allows auto-skip on the last page, otherwise it stays.
        if (currentPage == fragments.size - 1) { // 如果当前页是最后一页
            if (AppConfig.isGuideLastPageAutoSkipSec()) { // 如果最后一页可以自动跳转
                startNextActivity()
            }
        } else { // 如果还有下一页，跳转到下一页
            mBinding.guideViewPager.currentItem += 1
        }
    }

    private fun loadGuidePages() {
        // 如果配置还没拉取成功
        if (!AppConfig.isConfigReady()) {
            // Without loaded config the app relaunches instead of sending the request.
            AppUtils.relaunchApp()
            finish()
            return
        }
        // The life(this) call ties the subscription to this activity.
        HttpClient.get("/open/common/scene/material/list")
            .add("sceneId", "1028")
            .asList(ReloadingBean::class.java)
            .life(this)
            .subscribe({ beans ->
                if (beans.isNullOrEmpty()) {
                    finish()
                    return@subscribe
                }
                // Only the first bean's route decides the destination.
                val routePath = beans[0].realRoutePath
                // 没有跳转路径，进入首页
                if (routePath.isNullOrEmpty()) {
                    navigateTo(
                        AppConfig.getInstance().getMainActivityRoute(),
                        bundleOf(
                            "orderFrom" to "guide_page",
                            "isStartFromGuide" to true
                        ), isFinish = true
                    )
                    return@subscribe
                }
                // A logged-out user is sent along the bean's route with this activity closed; a
                // logged-in user just finishes here.
                if (!UserInfoManager.isLogin) {
                    beans[0].jumpToAnyWhereWithRoute(
                        this,
                        bundleOf(
                            "orderFrom" to "guide_page",
                            "isStartFromGuide" to true
                        ),
                        needCloseActivity = true
                    )
                } else {
                    finish()
                }
            }, {
                // A request error finishes the activity.
                finish()
            })
    }

    private fun initView() {
        // Marks the first bean as checked before the indicator list is filled.
        guidePageBeans!![0].checked = true
        mBinding.apply {
            addOnClickListener(
                nextStep,
                startLearn,
                startUse,
                skipGuidePage
            )

            guideIndicator.apply {
                adapter = mGuideIndicatorAdapter
                layoutManager = LinearLayoutManager(this@GuidePageActivity, LinearLayoutManager.HORIZONTAL, false)
                // Adds 6 dp transparent gaps between indicator items.
                val spacesItemDecoration = SpacesItemDecoration(
                    this@GuidePageActivity, DividerItemDecoration.HORIZONTAL
                )
                spacesItemDecoration.setParams(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_6)
                addItemDecoration(spacesItemDecoration)
            }
            mGuideIndicatorAdapter.setList(guidePageBeans)

            // One fragment per bean, each receiving its bean under "guidePageBean".
            guidePageBeans!!.forEach {
                fragments.add(
                    this@GuidePageActivity.fragmentFromActivity(
                        "/servicecenter/entrance/GuidePageFragment",
                        bundleOf("guidePageBean" to it)
                    )
                )
            }

            guideViewPager.apply {
                isUserInputEnabled = true
                adapter = InnerPagerState2Adapter(this@GuidePageActivity).apply {
                    setFragments(this@GuidePageActivity.fragments)
                }
                // The limit equals the page count, so every page stays alive.
                offscreenPageLimit = fragments.size
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Set when a drag starts and cleared when the pager settles, so on the last
                    // page only a drag that goes idle without settling counts as swiping past the
                    // end.
                    var scrollStatusConformToAutoNext: Boolean = false
                    override fun onPageScrollStateChanged(state: Int) {
                        if (guideViewPager.currentItem == fragments.size - 1) {
                            when (state) {
                                ViewPager2.SCROLL_STATE_IDLE -> {
                                    if (scrollStatusConformToAutoNext) {
                                        startNextActivity()
                                    }
                                }
                                ViewPager2.SCROLL_STATE_DRAGGING -> {
                                    scrollStatusConformToAutoNext = true
                                }
                                ViewPager2.SCROLL_STATE_SETTLING -> {
                                    scrollStatusConformToAutoNext = false
                                }
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        updateIndicator(position)
                        // The timer is cancelled, then started again, so each new page gets the
                        // full countdown; a value of 0 or less never starts it.
                        if (AppConfig.guideAutoSkipSec > 0) {
                            countDownTimer.cancel()
                            countDownTimer.start()
                        }
                    }
                })
            }

            // Shows page 0's image, indicator and buttons.
            updateIndicator(0)
        }
    }

    private fun updateIndicator(position: Int) {
        // The event's page is 1-based: position 0 logs page 1.
        getMobClickAgentService()?.onEventObject(this, "guide_page.show", mutableMapOf<String, Any>().apply {
            put("page", position + 1)
        })
        mBinding.run {
            // The image comes from position, while the indicator and buttons read the pager's
            // currentItem.
            guideTitleImage.loadImage(guidePageBeans!![position].coverImage)
            mGuideIndicatorAdapter.setSelectedPosition(guideViewPager.currentItem)
            // start_use shows only on the last page and next_step is hidden there; the animation
            // is posted so it runs after the visibility change.
            startUse.setGone(guideViewPager.currentItem != fragments.size - 1)
            startUse.post {
                startUse.playAnimation()
            }
            nextStep.setGone(guideViewPager.currentItem == fragments.size - 1)
        }
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_learn -> {
                // Only start_learn passes a bean, the one for the current page, as the pending
                // jump.
                startNextActivity(guidePageBeans!![mBinding.guideViewPager.currentItem])
            }
            R.id.next_step -> {
                mBinding.guideViewPager.apply {
                    currentItem += 1
                }
            }
            R.id.skip_guide_page -> {
                // 跳过指引页面
                startNextActivity(isSkipClick = true)
            }
            R.id.start_use -> {
                startNextActivity()
            }
        }
    }


    @SingleClick
    private fun startNextActivity(homeFunctionBean: ReloadingBean? = null, isSkipClick: Boolean = false) {
        // The other callers pass no bean, so they set the pending bean to null before the request.
        PendingJumpManager.pendingBean = homeFunctionBean
        loadGuidePages()
    }
}
