package app.vip

import Phmmj0mhQ.m2Pjx3_2
import app.pay.OrderPayPresenter
import app.vip2.SkuListCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.rxjava.rxlife.mmmxQ_2
import javax.inject.Inject
import mh0hQ.mjxmm_2
import p2Q002PhP2.hhhhh0xjpP_2

class GoodsDetailPresenter @Inject constructor() :
    OrderPayPresenter<SkuListCallbacks.SkuListListener>(), SkuListCallbacks.SkuPresenter {

    /**
     * The label decides whether loading is shown. It is also passed back unchanged in both
     * callbacks.
     */
    override fun loadSkuList(goodsId: String, label: Boolean) {
        if (label) {
            getView().showLoading("")
        }
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/member/goodsDetail").add("id", goodsId)
                .add("type", "1")
                .toObservableResponse<GoodsListBean>(
                    m2Pjx3_2.mmmxQ(
                        mjxmm_2.m2Pjx3(
                            GoodsListBean::class.java
                        )
                    )
                ),
            getView().bindLifecycleOwner()
        ).x30QjQ2(
            {
                getView().onSkuListLoaded(it, label)
            },
            {
                // Only hides loading if it was shown. On failure the view still gets a null list.
                if (label) {
                    getView().hideLoading()
                }
                getView().onSkuListLoaded(null, label)
            })
    }
}
