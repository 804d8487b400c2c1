package app.api2

/**
 * API端点常量，统一管理接口路径。
 */
object ApiPaths {
	/** 查询单个商品的详细信息。 */
	const val goodsDetailPath = "/open/common/member/goodsDetail"

	/** 查询商品列表。 */
	const val goodsListPath = "/open/common/member/goodsList"

	/** 获取介绍文本列表。 */
	const val introTextListPath = "/open/common/introduction/text/list"

	/** 获取介绍图片列表。 */
	const val introPictureListPath = "/open/common/introduction/picture/list"

	/** 微信统一下单接口。 */
	const val wechatPayOrderPath = "/open/common/order/wechatPayOrder"

	/** 支付宝统一下单接口。 */
	const val aliPayOrderPath = "/open/common/order/aliPayOrder"

	/** 零元下单接口。 */
	const val zeroOrderPath = "/open/common/order/zeroOrder"

	/** 查询订单支付状态。 */
	const val orderStatusPath = "/open/common/order/get/status"

	/** 查询合规信息。 */
	const val complianceQueryPath = "/open/common/member/getCompliance"

	/** 格式化合规信息。 */
	const val complianceFormatPath = "/open/common/member/formatCompliance"

	/** 上报闹钟事件记录。 */
	const val alarmEventRecordPath = "/open/common/alarm/event/record"

	/** 发起 Ring 支付下单。 */
	const val ringPayOrderPath = "/open/common/order/ringPayOrder"
}
