/*
 * Runs the VIP subscription screen's network calls: listing goods, fetching a rule pop-up,
 * fetching one goods item's detail and fetching a subscription rule for a pay type. Each request
 * is bound to the view's lifecycle owner and reports back through a GoodsListener callback. Null
 * stands for failure on every call but the goods list, which reports an error message instead.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.vip

import app.pay.OrderPayPresenter
import app.vip2.GoodsCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.rxjava.rxlife.life
import errors.ErrorMessages
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VipSubscribePresenter @Inject constructor() :
    OrderPayPresenter<GoodsCallbacks.GoodsListener>(), GoodsCallbacks.GoodsPresenter {

    override fun loadGoodsList() {
        // Only the goods list shows a fixed loading message; the other requests pass an empty one
        // or show none.
        getView().showLoading("\u8bf7\u7a0d\u540e")
        RxHttp.get("/open/common/member/goodsList").toObservableResponseList(GoodsListBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe({
            val view = getView()
            view.hideLoading()
            view.onGoodsListLoaded(it)
        }, {
            val view = getView()
            view.hideLoading()
            // Failure turns the throwable into a display message through ErrorMessages instead of
            // passing null.
            view.showFailed(ErrorMessages.messageOf(it))
        })
    }

    override fun requestRulePopWindow(id: Long, type: String) {
        getView().showLoading("")
        // Unlike the GET calls, id and type travel in a JSON body.
        RxHttp.postJson("/open/common/member/formatCompliance").add(
                "id",
                id
            ).add("type", type)
                .toObservableResponse<RulePopWindowInfoBean>(
                    typeOf<RulePopWindowInfoBean>().javaType
                )
            .life(getView().bindLifecycleOwner()).subscribe({
            val view = getView()
            view.hideLoading()
            view.onRulePopWindow(it)
        }, {
            val view = getView()
            view.hideLoading()
            view.onRulePopWindow(null)
        })
    }

    override fun requestGoodsInfo(id: Long, type: String, showLoading: Boolean) {
        if (showLoading) {
            getView().showLoading("")
        }
        // The query always sends type 1, and the caller's type argument only comes back unchanged
        // in onGoodsSelected; for example, type "2" still requests type 1 and reports "2".
        RxHttp.get("/open/common/member/goodsDetail").add("id", id)
                .add("type", "1")
                .toObservableResponse<GoodsListBean>(
                    typeOf<GoodsListBean>().javaType
                )
            .life(getView().bindLifecycleOwner()).subscribe({
            if (showLoading) {
                getView().hideLoading()
            }
            getView().onGoodsSelected(it, type)
        }, {
            // Loading is hidden here only when it was shown, as in the success branch.
            if (showLoading) {
                getView().hideLoading()
            }
            getView().onGoodsSelected(null, type)
        })
    }

    override fun subscribeGoods(payType: String, id: Long, type: String) {
        // No loading indicator is shown for this request.
        RxHttp.get("/open/common/member/getCompliance").add(
                "payType",
                payType
            ).add("id", id).add("type", type)
                .toObservableResponse<SubscribeRuleBean>(
                    typeOf<SubscribeRuleBean>().javaType
                )
            .life(getView().bindLifecycleOwner()).subscribe({
            // The request inputs are copied onto the returned rule, so the view gets id, type and
            // pay type together with it; on failure it gets only null.
            it.goodsId = id
            it.gType = type
            it.payType = payType
            getView().onSubscribeRule(it)
        }, {
            getView().onSubscribeRule(null)
        })
    }
}
