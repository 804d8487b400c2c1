package app.vip2

import mvp.Presenter
import app.pay.PayCallback
import com.elvivan.lib_vip.bean.GoodsListBean

/**
 * loadSkuList defaults isFirst to false. onSkuListLoaded receives a nullable GoodsListBean
 * along with an isFirst flag.
 */
class SkuListCallbacks {
    // 商品相关方法
    interface SkuPresenter : Presenter<SkuListListener> {
        /**
         * 请求商品信息
         * @param from 请求来源
         */
        fun loadSkuList(from: String, isFirst: Boolean = false)

    }

    // 商品列表相关回调
    interface SkuListListener : PayCallback {
        /**
         * 加载商品列表数据
         * @param data 商品列表数据
         * @param isFirst 是否刚进入
         */
        fun onSkuListLoaded(data: GoodsListBean?, isFirst: Boolean)
    }
}
