/*
 * Declares an ARouter provider for member navigation: the member home page, and an auth-failure
 * page that needs a launcher and failure info.
 */
package com.talnovex.androidacts.export_module_widget.service

import launcher.ActivityLauncher
import callback.LaunchCallback as AuthFailInfo
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The Bundle defaults to null, so Kotlin callers may omit it.
 */
interface IMemberService : IProvider {
    /**
     * 跳转到会员主页
     */
    fun toMemberPage(activity: FragmentActivity, bundle: Bundle? = null)

    /**
     * 跳转到权限失败页面
     */
    fun toAuthFailPage(activity: FragmentActivity, activityLauncher: ActivityLauncher, authFailInfo: AuthFailInfo, bundle: Bundle? = null)
}
