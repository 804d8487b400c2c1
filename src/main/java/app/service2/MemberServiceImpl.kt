package app.service2

import launcher.ActivityLauncher
import Qxmmh2p.ActivityRouter
import callback.LaunchCallback as BooleanCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.servicecenter2.getServiceCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import com.talnovex.androidacts.export_module_widget.service.IMemberService
import rxhttp.wrapper.param.RxHttp

@Route(path = "/exportModule/service/MemberService")
class MemberServiceImpl : IMemberService {
    override fun init(context: Context?) {

    }

    @Deprecated("弃用")
    override fun toAuthFailPage(
        activity: FragmentActivity,
        startActivityLauncher: ActivityLauncher,
        callback: BooleanCallback,
        bundle: Bundle?
    ) {
        // Requests the scene 1002 material list, bound to the activity. Only the first entry is
        // used, and a failed request still launches, with a null bean.
        RxHttp.get(
            "/open/common/scene/material/list"
        ).add("sceneId", 1002).toObservableResponseList(ReloadingBean::class.java).life(activity)
            .subscribe({
                launchTargetActivity(activity, startActivityLauncher, it.getOrNull(0), callback, bundle)
            }, {
                launchTargetActivity(activity, startActivityLauncher, null, callback, bundle)
            })
    }

    fun launchTargetActivity(
        activity: FragmentActivity,
        startActivityLauncher: ActivityLauncher, bean: ReloadingBean?,
        callback: BooleanCallback,
        bundle: Bundle? = null
    ) {
        // With no bean, the service center server URL is the route, and that URL can itself be
        // null.
        val url = if (bean == null) getServiceCenter()?.serverUrl else bean.realRoutePath
        ActivityRouter.launchForResult(
            activity, startActivityLauncher, url, {
                // Any result other than RESULT_OK, including a cancel, reports false.
                callback.onResult(it.resultCode == Activity.RESULT_OK)
            }, bundle
        )
    }

    @Deprecated("弃用")
    override fun toMemberPage(activity: FragmentActivity, bundle: Bundle?) {
        ActivityRouter.openMemberPage(activity, bundle)
    }
}
