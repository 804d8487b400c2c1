package app.servicecenter2

import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService

// The lookups of ServiceLookupKt.kt, for callers that pass the receiver as first argument

fun getUserOperateService(owner: Any): IUserOperateService? = owner.getUserOperateService()

fun getServiceCenter(owner: Any): IServiceCenter? = owner.getServiceCenter()

fun getMobClickAgentService(owner: Any): IMobClickAgentService? = owner.getMobClickAgentService()
