/*
 * Hosts an online customer-service chat from the Unicorn SDK inside this activity. onCreate may
 * block capture, sets up ImmersionBar and the title, then calls startConsultation. That method
 * builds a ConsultSource aimed at a service group, asks Unicorn for a ServiceMessageFragment and
 * swaps it into fragment_container_view. If the SDK returns no fragment, the screen closes
 * instead.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityServiceImBinding
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment
import app.media.SwitchConfigManager
import me.charity.core.base.activity.BaseBindingActivity
import toast.ToastUtils2

@Route(path = "/servicecenter/mine/ServiceIMActivity")
class ServiceIMActivity : BaseBindingActivity<ActivityServiceImBinding>() {


    /**
     * Set once by startConsultation and kept only to hold the chat fragment for this screen.
     */
    var serviceFragment: ServiceMessageFragment? = null

    /**
     * Filled by ARouter from the route extra named serviceGroup; it may be null or empty.
     */
    @Autowired(name = "serviceGroup")
    @JvmField
    var mServiceGroup: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //手机屏幕录屏和电视镜像，禁止截屏
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.with(this, false).apply {
            // keyboardEnable makes ImmersionBar adjust the layout for the soft keyboard, so the
            // chat input is not hidden when typing.
            keyboardEnable(true)
        }.init()
        setBaseTitleName("在线客服")

        startConsultation()
    }

    fun startConsultation() {
        // A null or empty group falls back to the fixed id. Any other text goes through toLong, so
        // a non-numeric value throws here.
        val consultConfig = ConsultSource(null,
            "联系客服",null).apply {
        // 未传入客服组时使用默认客服组
        groupTmpId = (mServiceGroup?.takeIf { it.isNotEmpty() }?: "483193481").toLong()
        }

        serviceFragment = Unicorn.newServiceFragment(
            "在线客服",
            consultConfig,
            null
        )
        // With no fragment, the toast and finish run, and return skips the transaction so nothing
        // is committed on a closing activity.
        if (serviceFragment == null) {
            ToastUtils2.showToast("暂时无法联系客服")
            finish()
            return
        }

        // 替换容器
        val transaction = supportFragmentManager.beginTransaction()
        try {
            transaction.replace(R.id.fragment_container_view, serviceFragment!!)
            // commitAllowingStateLoss lets the swap go through even after state was saved. Any
            // exception from replace or commit is only printed, which leaves the container empty.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
