/*
 * Shows two toggles, push notices and no-ad mode, each backed by a SwitchConfigManager flag.
 * onCreate may block screen capture, sets the title, then calls initView, which copies each flag
 * into its row's selected state. Every tap in onClick flips the stored flag first and then reads
 * it back into the row, so the row always shows the stored value rather than its own guess.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import aop.Trace as TraceMethod
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityPureModeBinding
import app.media.SwitchConfigManager
import me.charity.core.base.activity.BaseBindingActivity
import toast.ToastUtils2

@Route(path = "/servicecenter/mine/PureModeActivity")
class PureModeActivity : BaseBindingActivity<ActivityPureModeBinding>() {
    fun initView() {
        // Registers both rows as click sources so their taps arrive at onClick below.
        addOnClickListener(mBinding.noticePush, mBinding.adSwitch)
        mBinding.noticePush.isSelected = SwitchConfigManager.isPushOn
        mBinding.adSwitch.isSelected = SwitchConfigManager.isNoADMode
    }

    @TraceMethod()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.notice_push -> {
                SwitchConfigManager.isPushOn = SwitchConfigManager.isPushOn.not()
                mBinding.noticePush.isSelected = SwitchConfigManager.isPushOn
            }

            R.id.ad_switch -> {

                SwitchConfigManager.isNoADMode = SwitchConfigManager.isNoADMode.not()
                mBinding.adSwitch.isSelected = SwitchConfigManager.isNoADMode


                // The restart toast appears only when the flag has just become true; switching ads
                // back on shows nothing.
                if (SwitchConfigManager.isNoADMode) {
                    ToastUtils2.showToast("关闭广告功能将在重新启动APP后生效")
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //手机屏幕录屏和电视镜像，禁止截屏
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setBaseTitleName("纯净模式")

        initView()
    }
}
