/*
 * Forwards member-page navigation to an IMemberService that ARouter injects when the object is
 * first used.
 */
package com.talnovex.androidacts.export_module_widget.provider

import launcher.ActivityLauncher

import callback.LaunchCallback as ResultCallback

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.talnovex.androidacts.export_module_widget.service.IMemberService

import com.alibaba.android.arouter.launcher.ARouter

object MemberProvider {
    @Autowired(name = "/exportModule/service/MemberService")
    lateinit var memberService: IMemberService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * Forwards to toAuthFailPage with the launcher and callback; extras defaults to null, but
     * without JvmOverloads Java callers must pass it explicitly.
     */
    fun startWithLauncher(activity: FragmentActivity, startActivityLauncher: ActivityLauncher, callback: ResultCallback, extras: Bundle? = null) {
        memberService.toAuthFailPage(activity, startActivityLauncher, callback, extras)
    }

    /**
     * 购买会员
     */
    fun goToMember(activity: FragmentActivity, extras: Bundle? = null) {
        // Follows the same default-null rule for extras as startWithLauncher.
        memberService.toMemberPage(activity, extras)
    }


}
