package app.api

/**
 * 接口路径常量对象。
 */
object ApiEndpoints {

    // 分类列表
    const val categoryListPath = "/open/common/scene/category/list"

    // 检查应用升级
    const val appUpgradeCheckPath = "/open/common/app/upgrade/check"

    // 分页获取分类素材列表
    const val categoryMaterialPagePath: String = "/open/common/scene/category/material/page"

    // 获取分类素材列表
    const val categoryMaterialListPath: String = "/open/common/scene/category/material/list"

    // 试用授权检测
    const val trialAuthPath: String = "/open/common/risk/trial/auth"

    // 素材列表
    const val materialListPath: String = "/open/common/scene/material/list"

    // 获取App当前用户订阅状态
    const val subscribeStatusPath: String = "/open/common/order/user/subscribe/status/2.0"

    // App订阅展示接口
    const val showSubscribePath: String = "/open/common/order/show/subscribe"

    // 空路径
    const val blankPath = ""
}
