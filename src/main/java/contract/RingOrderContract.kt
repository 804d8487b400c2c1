package contract

import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import mvp.BaseView

/**
 * The video-ring order presenter and the view it reports to. Each report goes on to the hook the
 * ring screens implement (subscribe page or business page); hooks a screen does not use are empty.
 */
class RingOrderContract {
    interface Presenter : mvp.Presenter<View> {
        fun loadRingOrderStatus()
        fun loadRingInfo()
        fun enableFunction(functionId: Long)
        fun sendRingInfo(pageName: String?, functionName: String?)
        fun loadGoodsDetail(id: Long, showLoading: Boolean)
        fun completePackage(type: Int, orderNo: String?)
        fun loadRingPopWindow(functionId: Long, bizType: String)
    }

    interface View : BaseView {
        fun showOrderStatus(status: RingOrderStatus?) = onOrderStatusResult(status)
        fun showRingInfo(bean: RingInfoBean?) {
            onRingInfoResult(bean)
            onRingInfoLoaded(bean)
        }
        fun setFunctionEnabled(enabled: Boolean) = onVipStatusChanged(enabled)
        fun showGoodsDetail(goods: GoodsListBean?, showLoading: Boolean) = onGoodsLoaded(goods, showLoading)
        fun showPackageCompleteSuccess(type: Int) = onSubscribeOrderSuccess(type)
        fun showPackageCompleteError(type: Int, e: Throwable) = onSubscribeOrderError(type, e)
        fun showRingPopWindow(bean: RingPopWindowBean?) = onPopWindowResult(bean)

        fun onOrderStatusResult(status: RingOrderStatus?) {}
        fun onRingInfoResult(ringInfoBean: RingInfoBean?) {}
        fun onRingInfoLoaded(bean: RingInfoBean?) {}
        fun onVipStatusChanged(isMember: Boolean) {}
        fun onGoodsLoaded(goods: GoodsListBean?, isRequestOrder: Boolean) {}
        fun onSubscribeOrderSuccess(orderType: Int) {}
        fun onSubscribeOrderError(orderType: Int, throwable: Throwable) {}
        fun onPopWindowResult(popWindowBean: RingPopWindowBean?) {}
    }
}
