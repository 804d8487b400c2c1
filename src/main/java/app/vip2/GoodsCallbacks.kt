package app.vip2

import mvp.Presenter
import app.pay.PayCallback
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

/**
 * Groups the goods presenter and listener. The defaults of requestGoodsInfo ("shortCut", and
 * isNeedCache false) are set on the interface. Overrides cannot redeclare them, so calls through
 * GoodsPresenter always get these values. Unlike SubscribeCallback, onGoodsListLoaded here
 * receives a non-null list with no isFirst flag.
 */
class GoodsCallbacks {
    // 商品相关方法
    interface GoodsPresenter : Presenter<GoodsListener> {
        /**
         * 加载商品列表
         */
        fun loadGoodsList()

        /**
         * 请求规则弹窗
         * @param defaultSkuId 当前商品的ID
         * @param from 请求的来源
         */
        fun requestRulePopWindow(defaultSkuId: Long, from: String)

        /**
         * 请求商品信息
         * @param currentGoodsId 当前商品的ID
         * @param from 请求的来源
         * @param isNeedCache 是否需要使用缓存
         */
        fun requestGoodsInfo(
            currentGoodsId: Long,
            from: String = "shortCut",
            isNeedCache: Boolean = false
        )

        /**
         * 订阅商品
         * @param vipPayWay :支付方式
         * @param currentGoodsId 当前商品的ID
         * @param from 请求的来源
         */
        fun subscribeGoods(vipPayWay: String, currentGoodsId: Long, from: String)
    }

    // 商品相关回调
    interface GoodsListener : PayCallback {
        /**
         * 回调订阅规则
         * @param rules 订阅规则
         */
        fun onSubscribeRule(rules: SubscribeRuleBean?)

        /**
         * 回调加载商品列表数据
         * @param data 商品列表数据
         */
        fun onGoodsListLoaded(data: List<GoodsListBean>)

        /**
         * 回调规则弹窗
         * @param data 规则弹窗数据
         */
        fun onRulePopWindow(data: RulePopWindowInfoBean?)

        /**
         * 回调选中的商品
         * @param data 商品信息
         * @param source 数据源
         */
        fun onGoodsSelected(data: GoodsListBean?, source: String)

    }
}
