/*
 * Declares a routed provider that builds a Fragment and gives a sort value for a ProviderBean;
 * either result may be null.
 */
package com.talnovex.androidacts.lib_biz.app

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.talnovex.androidacts.lib_biz.bean.ProviderBean

interface IPlatformService : IProvider{
    /**
     * 创建对应的Fragment
     */
    fun createFragment(bean: ProviderBean): Fragment?

    /**
     * 获得对应的排序值
     */
    fun getSortOrder(bean: ProviderBean): Int?
}
