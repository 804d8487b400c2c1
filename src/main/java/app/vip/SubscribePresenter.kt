/*
 * Loads membership purchase data over HTTP for a subscribe view: compliance rules for a chosen
 * goods item, goods details, and formatted rule pop-up content. Each request is tied to the view's
 * lifecycle owner and answers through one view method. Any error is reported as null, so the view
 * handles success and failure in one place.
 */
package app.vip

import app.pay.OrderPayPresenter
import app.vip2.VipCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

class SubscribePresenter @Inject constructor() : OrderPayPresenter<VipCallbacks.SubscribeCallback>(),
    VipCallbacks.SubscribePresenter {

    override fun subscribeGoods(payType: String, id: Long, type: String) {
        RxHttp.get("/open/common/member/getCompliance")
            .add("payType", payType)
            .add("id", id)
            .add("type", type)
            .toObservableResponse<SubscribeRuleBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ bean: SubscribeRuleBean ->
                bean.goodsId = id
                // The request parameters are copied onto the response bean, so the view knows
                // which goods id, pay type and type the rule belongs to.
                bean.payType = payType
                bean.gType = type
                view.onSubscribeRule(bean)
            }, { _ ->
                view.onSubscribeRule(null)
            })
    }

    /**
     * flag is not sent to the server; it is passed back unchanged with the result for the view to
     * act on.
     */
    override fun requestSubscribeRule(id: Long, goodsType: String, flag: Boolean) {
        RxHttp.get("/open/common/member/goodsDetail")
            .add("id", id)
            .add("type", goodsType)
            .toObservableResponse<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ bean: GoodsListBean? ->
                view.onGoodsListLoaded(bean, flag)
            }, { _ ->
                view.onGoodsListLoaded(null, flag)
            })
    }

    override fun requestRulePopWindow(id: Long, type: String) {
        // Only this request shows loading, and both branches hide it before delivering the result.
        view.showLoading("")
        RxHttp.postJson("/open/common/member/formatCompliance")
            .add("id", id)
            .add("type", type)
            .toObservableResponse<RulePopWindowInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ entrance: RulePopWindowInfoBean? ->
                view.hideLoading()
                view.onRulePopWindow(entrance)
            }, { _ ->
                view.hideLoading()
                view.onRulePopWindow(null)
            })
    }
}
