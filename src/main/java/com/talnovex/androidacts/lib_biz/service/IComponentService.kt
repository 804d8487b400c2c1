package com.talnovex.androidacts.lib_biz.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * <p>
 * Use app 业务服务
 */
interface IComponentService : IProvider
