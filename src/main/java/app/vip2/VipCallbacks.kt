package app.vip2

import app.pay.PayCallback
import app.pay.PayRequester
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

/**
 * This class only groups the subscription presenter and its callback and holds no state.
 * SubscribePresenter is a PayRequester typed on SubscribeCallback. Rule, popup and goods data
 * arrive nullable, so implementers must handle null.
 */
class VipCallbacks {
    // 订阅相关方法
    interface SubscribePresenter : PayRequester<SubscribeCallback> {
        /**
         * 订阅商品
         * @param vipPayWay :支付方式
         * @param currentGoodsId 当前商品的ID
         * @param from 请求的来源
         */
        fun subscribeGoods(vipPayWay: String, currentGoodsId: Long, from: String)

        /**
         * 请求订阅规则
         * @param currentGoodsId 当前商品的ID
         * @param from 请求的来源
         * @param isNeedCache 是否需要使用缓存
         */
        fun requestSubscribeRule(currentGoodsId: Long, from: String,isNeedCache:Boolean)

        /**
         * 请求规则弹窗
         * @param currentGoodsId 当前商品的ID
         * @param from 请求的来源
         */
        fun requestRulePopWindow(currentGoodsId: Long, from: String)
    }

    // 订阅相关回调
    interface SubscribeCallback : PayCallback {
        /**
         * 回调数据
         * @param rules 订阅规则
         */
        fun onSubscribeRule(rules: SubscribeRuleBean?)

        /**
         * 加载规则弹窗
         * @param data 规则弹窗数据
         */
        fun onRulePopWindow(data: RulePopWindowInfoBean?)

        /**
         * 加载商品列表
         * @param data 商品列表数据
         * @param isFirst 是否刚进入
         */
        fun onGoodsListLoaded(data: GoodsListBean?, isFirst: Boolean)
    }
}
