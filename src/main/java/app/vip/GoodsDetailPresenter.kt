/*
 * Fetches one goods item's detail for a SKU list view. A GET sends the goods id with a fixed type
 * of 1 and parses the response into a GoodsListBean. The bean, or null on failure, goes to
 * onSkuListLoaded together with the label flag, which also decides whether a loading indicator is
 * shown. The OptIn is needed for typeOf().javaType.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.vip

import app.pay.OrderPayPresenter
import app.vip2.SkuListCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GoodsDetailPresenter @Inject constructor() :
    OrderPayPresenter<SkuListCallbacks.SkuListListener>(), SkuListCallbacks.SkuPresenter {

    override fun loadSkuList(goodsId: String, label: Boolean) {
        if (label) {
            getView().showLoading("")
        }
        RxHttp.get("/open/common/member/goodsDetail").add("id", goodsId)
                .add("type", "1")
                .toObservableResponse<GoodsListBean>(
                    typeOf<GoodsListBean>().javaType
                )
            .life(getView().bindLifecycleOwner()).subscribe(
            {
                getView().onSkuListLoaded(it, label)
            },
            {
                // On failure the indicator is hidden only if label had shown it.
                if (label) {
                    getView().hideLoading()
                }
                getView().onSkuListLoaded(null, label)
            })
    }
}
