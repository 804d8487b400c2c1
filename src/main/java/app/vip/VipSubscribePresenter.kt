package app.vip

import Phmmj0mhQ.m2Pjx3_2
import app.pay.OrderPayPresenter
import app.vip2.GoodsCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.rxjava.rxlife.mmmxQ_2
import errors.ErrorMessages
import javax.inject.Inject
import mh0hQ.mjxmm_2
import p2Q002PhP2.hhhhh0xjpP_2

class VipSubscribePresenter @Inject constructor() :
    OrderPayPresenter<GoodsCallbacks.GoodsListener>(), GoodsCallbacks.GoodsPresenter {

    /**
     * Loading is hidden on both paths before the list or the error message is delivered.
     */
    override fun loadGoodsList2() {
        getView().showLoading("\u8bf7\u7a0d\u540e")
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/member/goodsList").Pmh23(GoodsListBean::class.java),
            getView().bindLifecycleOwner()
        ).x30QjQ2({
            val view = getView()
            view.hideLoading()
            view.onGoodsListLoaded(it)
        }, {
            val view = getView()
            view.hideLoading()
            view.showFailed(ErrorMessages.messageOf(it))
        })
    }

    /**
     * On failure the view gets onRulePopWindow(null) rather than an error message, so null is how
     * failure shows up.
     */
    override fun requestGoodsDetail(id: Long, type: String) {
        getView().showLoading("")
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.postJson("/open/common/member/formatCompliance").add(
                "id",
                id
            ).add("type", type)
                .toObservableResponse<RulePopWindowInfoBean>(
                    m2Pjx3_2.mmmxQ(
                        mjxmm_2.m2Pjx3(
                            RulePopWindowInfoBean::class.java
                        )
                    )
                ),
            getView().bindLifecycleOwner()
        ).x30QjQ2({
            val view = getView()
            view.hideLoading()
            view.onRulePopWindow(it)
        }, {
            val view = getView()
            view.hideLoading()
            view.onRulePopWindow(null)
        })
    }

    /**
     * The request always sends type "1". The type argument is only handed back to onGoodsSelected.
     */
    override fun requestGoodsInfo(id: Long, type: String, showLoading: Boolean) {
        if (showLoading) {
            getView().showLoading("")
        }
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/member/goodsDetail").add("id", id)
                .add("type", "1")
                .toObservableResponse<GoodsListBean>(
                    m2Pjx3_2.mmmxQ(
                        mjxmm_2.m2Pjx3(
                            GoodsListBean::class.java
                        )
                    )
                ),
            getView().bindLifecycleOwner()
        ).x30QjQ2({
            getView().onGoodsSelected(it, type)
        }, {
            // Loading is hidden here only when it was shown, and this happens in the failure
            // branch only.
            if (showLoading) {
                getView().hideLoading()
            }
            getView().onGoodsSelected(null, type)
        })
    }

    /**
     * No loading indicator is shown for this request.
     */
    override fun subscribeGoods(payType: String, id: Long, type: String) {
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/member/getCompliance").add(
                "payType",
                payType
            ).add("id", id).add("type", type)
                .toObservableResponse<SubscribeRuleBean>(
                    m2Pjx3_2.mmmxQ(
                        mjxmm_2.m2Pjx3(
                            SubscribeRuleBean::class.java
                        )
                    )
                ),
            getView().bindLifecycleOwner()
        ).x30QjQ2({
            // Copies the request's id, type and pay type onto the result, so onSubscribeRule
            // receives them with the rule.
            it.goodsId = id
            it.gType = type
            it.payType = payType
            getView().onSubscribeRule(it)
        }, {
            // Failure is reported as a null rule.
            getView().onSubscribeRule(null)
        })
    }
}
