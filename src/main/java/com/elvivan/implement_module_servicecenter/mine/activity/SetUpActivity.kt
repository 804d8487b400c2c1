/*
 * A settings screen in MVP form. Hilt generates the base class, SetUpPresenter does the work, and
 * the activity implements the SetUpContract.View callbacks. onCreate may block capture, registers
 * the rows, fills them from SwitchConfigManager and UserInfoManager, and finally asks the
 * presenter for subscription info. onSubscribeInfoLoaded uses that info to show or hide the
 * cancel-order row and stores the URL and goods type that the row's click passes on. Turning
 * screen recording off happens locally, but turning it on goes through presenter.openRecordScreen,
 * and the icon is redrawn in onRecordScreenResult. A hidden debug entry appears only after enough
 * title taps.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import aop.Trace as TraceMethod
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.implement_module_servicecenter.databinding.ActivitySetUpBinding
import com.elvivan.lib_common_new.bean.SubscribeInfo
import app.media.SwitchConfigManager
import contract.SetUpContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.ResourceLookup
import app.route.navigateAndFinish
import app.route.setVisible
import navigation.navigateFromActivity
import presenter.SetUpPresenter
import com.dylanc.tracker.PageTrackNode
import app.tracking.TrackingKeys
import environment.AppEnvironment
import app.user.UserInfoManager

/**
 * With this form of the annotation, the class extends the generated Hilt_SetUpActivity, which in
 * turn extends BaseMvpActivity.
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/servicecenter/mine/SetUpActivity")
class SetUpActivity :
    Hilt_SetUpActivity<ActivitySetUpBinding, SetUpContract.View, SetUpPresenter>(),
    SetUpContract.View {

    /**
     * Counts title-bar taps for the hidden debug entry. It is never reset and is read only by the
     * debug_show_view branch.
     */
    private var titleClickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //手机屏幕录屏和电视镜像，禁止截屏
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        Tracker.setTrackNode(this, PageTrackNode(TrackingKeys.getPageParams(), "page_name" to "settings"))
        setBaseTitleName("设置")

        addOnClickListener(
            mBinding.partnerCenter,
            mBinding.userAgreement,
            mBinding.userPrivacy,
            mBinding.userMobile,

            mBinding.debugInfo,
            mBinding.pureMode,
            mBinding.debugShowView,
            mBinding.cancelOrder,
            mBinding.recordScreen
        )

        with(mBinding) {
            // The label is a fixed prefix followed by the app name looked up through
            // ResourceLookup.
            recordScreen.setText("灵秀${ResourceLookup.getAppName(this@SetUpActivity,com.elvivan.module.res.R.string.app_name)}")
        }

        // The end icon mirrors isScreenRecordingOn. The same choice is repeated after the
        // presenter result and after a local switch-off.
        mBinding.recordScreen.setDrawables(
            null,
            ContextCompat.getDrawable(
                AppEnvironment.getContext(this),
                if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
            )
        )
        mBinding.partnerCenter.setVisible(true)

        mBinding.userMobile.setRightText(UserInfoManager.mobile)
        // Tourists never see the mobile row. Other users see it with UserInfoManager.mobile as its
        // right text.
        mBinding.userMobile.visibility = if (UserInfoManager.isTourist) View.GONE else View.VISIBLE
        // The debug row is shown at start only when the debug menu is available; otherwise only
        // the hidden title-tap path can reveal it.
        if (SwitchConfigManager.isDebugMenuAvailable())
            mBinding.debugInfo.visibility = View.VISIBLE

        presenter.loadSubscribeInfo()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        titleClickCount++
    }

    override fun onSubscribeInfoLoaded(subscribeInfo: SubscribeInfo) {
        // The row shows when the user has no ring status or the subscribe switch flag is on. For
        // example, userRingStatus true with the flag false hides it.
        mBinding.cancelOrder.setVisible(
            !subscribeInfo.userRingStatus || SwitchConfigManager.isSubscribeSwitchPosition
        )
        // Both values are kept for the cancel_order click. Until this callback runs, they stay
        // null and 0.
        unsubscribeUrl = subscribeInfo.ringUnsubscribeUrl
        goodsType = subscribeInfo.goodsType
    }

    /**
     * type 1 opens the user agreement and type 2 the privacy text, as chosen in onClick.
     */
    fun openAgreement(type: Int) {
        navigateFromActivity(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf("type" to type)
        )
    }

    /**
     * 录屏开启
     */
    override fun onRecordScreenResult(bean: RecordScreenOnBean?) {
        // Only screenwhite == 1 turns recording on. A null bean or any other value stores false
        // and shows a failure message, which asks tourists to log in first.
        SwitchConfigManager.isScreenRecordingOn = bean?.screenwhite == 1
        if (!SwitchConfigManager.isScreenRecordingOn) {
            showFailed(if (UserInfoManager.isTourist) "请先登录手机账号" else "开通失败")
        }

        mBinding.recordScreen.setDrawables(
            null,
            ContextCompat.getDrawable(
                AppEnvironment.getContext(this),
                if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
            )
        )
    }

    /**
     * These fields are filled only by onSubscribeInfoLoaded and read only by the cancel_order
     * branch.
     */
    private var unsubscribeUrl: String? = null
    private var goodsType:Int = 0

    @TraceMethod
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_agreement -> openAgreement(1)
            R.id.user_privacy -> openAgreement(2)

            R.id.user_mobile -> {
            }

            R.id.pure_mode -> navigateAndFinish(this, "/servicecenter/mine/PureModeActivity")
            R.id.debug_info -> navigateAndFinish(this, "/servicecenter/mine/DebugInfoActivity")
            R.id.debug_show_view -> {
                // Taps with fewer than 10 title clicks do nothing. For example, after 10 title
                // taps, one tap here sets isShowSetUpDebug and shows the debug row.
                if (titleClickCount >= 10) {
                    SwitchConfigManager.isShowSetUpDebug = true
                    mBinding.debugInfo.visibility = View.VISIBLE
                }
            }

            R.id.cancel_order -> {
                // If subscription info has not arrived yet, unsubscribeUrl goes out as null and
                // goodsType as 0.
                navigateFromActivity(
                    "/ring/RingSubscribeActivity",
                    bundleOf(
                        "type" to 1,
                        "unSubscribe_Url" to unsubscribeUrl,
                        "goodsType" to goodsType
                    )
                )
            }

            R.id.record_screen -> {
                // Switching off clears the flag and redraws the icon immediately. Switching on
                // does not touch the flag or the icon here and waits for onRecordScreenResult.
                if (SwitchConfigManager.isScreenRecordingOn) {
                    SwitchConfigManager.isScreenRecordingOn = false
                    mBinding.recordScreen.setDrawables(
                        null,
                        ContextCompat.getDrawable(
                            AppEnvironment.getContext(this),
                            if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
                        )
                    )
                } else {
                    presenter.openRecordScreen()
                }
            }
        }
    }
}

/** The switch icon sits at the row's end; start stays as given. */
private fun TextView.setDrawables(start: Drawable?, end: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
