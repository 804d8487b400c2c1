/*
 * A debug screen that lists build, user, push, network and ad-slot settings in one text block and
 * lets a tester change the API domain. Tapping the text copies all of it to the clipboard. The
 * title bar's right action opens an input dialog prefilled with NetworkConfig.baseUrl. Confirming
 * stores the entry in SwitchConfigManager.innerTestUrl and then schedules a full app relaunch.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityDebugInfoBinding
import com.lxj.xpopup.XPopup
import config.ConfigStore
import network.NetworkConfig
import app.route.resolveColor
import app.route.resolveString
import me.charity.core.base.activity.BaseBindingActivity
import app.media.SwitchConfigManager
import toast.ToastUtils2
import app.user.UserInfoManager

@Route(path = "/servicecenter/mine/DebugInfoActivity")
class DebugInfoActivity : BaseBindingActivity<ActivityDebugInfoBinding>() {

    /**
     * These helpers live in the companion and capture no activity reference, so the delayed
     * relaunch does not hold on to this screen.
     */
    companion object {
        // Stores the new API domain, then relaunches the app so it takes effect
        private fun saveDomainAndRestart(domain: String?) {
            // A null entry is stored as an empty string, never as null.
            SwitchConfigManager.innerTestUrl = domain ?: ""
            // The relaunch runs 500 ms later on the main looper, so the dialog's confirm callback
            // returns before it starts.
            Handler(Looper.getMainLooper()).postDelayed({
                relaunchApp()
            }, 500)
        }

        private fun relaunchApp() {
            // The true argument also kills the current process after the new launch starts.
            AppUtils.relaunchApp(true)
        }
    }

    override fun onClick(v: View) {
        // v is ignored: whatever view was tapped, the whole debug text is copied.
        ClipboardUtils.copyText(mBinding.debugInfo.text)
        ToastUtils2.show("已复制到剪切板")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("调试信息")
        // When the base has no title bar, this setup is skipped and no right title is shown.
        getBaseTitleBar()?.let { titleBar ->
            titleBar.setRightTitle("修改域名")
            titleBar.setRightTitleColor(titleBar.resolveColor(R.color.c_333333))
        }
        // Built once in onCreate; values that change later show only after the screen is reopened.
        // Each "是否云配" flag is true when the id differs from its placeholder, e.g.
        // groMoreSplashSpace equal to "YOUR_SPLASH_CODE_ID" shows ".../false".
        mBinding.debugInfo.text = "应用名称：${
            resolveString(
                com.elvivan.module.res.R.string.build_app_name
            )
        }" +
                "\n\n应用包名：${AppUtils.getAppPackageName()}" +
                "\n\n应用版本：${AppUtils.getAppVersionName()}" +
                "\n\n当前安装包渠道：${ConfigStore.channel}" +
                "\n\n当前用户id：${UserInfoManager.userId}" +
                "\n\n当前用户token：${ConfigStore.token}" +
                "\n\n当前用户手机：${UserInfoManager.mobile}" +
                "\n\n游客账号绑定模式：${SwitchConfigManager.touristLoginMethod}（1：付费强绑定，2：付费非强绑定，3：启动强登录）" +
                "\n\n服务端下发设备标识：${ConfigStore.deviceId}" +
                "\n\n推送设备标识：${JPushInterface.getRegistrationID(this)}" +
                "\n\nUser_Agent：${ConfigStore.userAgent}" +
                "\n\n接口域名：${NetworkConfig.baseUrl}" +
                "\n\n极光appKey：${MetaDataUtils.getMetaDataInApp("JPUSH_APPKEY")}" +
                "\n\n穿山甲/GroMore appId：YOUR_GROMORE_APP_ID" +
                "\n\n开屏/是否云配：${SwitchConfigManager.groMoreSplashSpace}/${SwitchConfigManager.groMoreSplashSpace != "YOUR_SPLASH_CODE_ID"}" +
                "\n\n插全屏/是否云配：${SwitchConfigManager.groMoreInterstitialFullSpace}/${SwitchConfigManager.groMoreInterstitialFullSpace != "YOUR_INTERSTITIAL_FULL_CODE_ID"}" +
                "\n\n横屏信息流/是否云配：${SwitchConfigManager.groMoreHorizontalFeedSpace}/${SwitchConfigManager.groMoreHorizontalFeedSpace != "YOUR_HORIZONTAL_FEED_CODE_ID"}" +
                "\n\n竖屏信息流/是否云配：${SwitchConfigManager.groMoreVerticalFeedSpace}/${SwitchConfigManager.groMoreVerticalFeedSpace != "YOUR_VERTICAL_FEED_CODE_ID"}" +
                "\n\ndraw信息流/是否云配：${SwitchConfigManager.groMoreDrawSpace}/${SwitchConfigManager.groMoreDrawSpace != "YOUR_DRAW_CODE_ID"}" +
                "\n\n激励视频/是否云配：${SwitchConfigManager.groMoreRewardSpace}/${SwitchConfigManager.groMoreRewardSpace != "YOUR_REWARD_CODE_ID"}" +
                "\n\n"
        addOnClickListener(mBinding.debugInfo)
    }

    /**
     * The third argument prefills the field with the current base URL, and the confirm lambda
     * passes the text exactly as typed to saveDomainAndRestart. isDestroyOnDismiss drops the popup
     * after it closes, and autoOpenSoftInput brings up the keyboard when it opens.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .asInputConfirm(
                "域名",
                "",
                NetworkConfig.baseUrl,
                "域名"
            ) { domain ->
                saveDomainAndRestart(domain)
            }
            .show()
    }
}
