/*
 * Holds page titles, a run of numeric page IDs and one deep link as constants on a stateless
 * object. Each member is a const val, so its value is inlined into callers at compile time, and a
 * change here reaches only code that is recompiled.
 */
package routes

/**
 * 页面标题与页面ID
 */
object PageTitles {

    /**
     * Consumers get only the Chinese text, so editing a string changes what they receive even
     * though the constant name stays the same. Any pairing between a title and a route or page has
     * to be read from the value, not inferred from the constant's name.
     */
    const val myPageTitle: String = "我的页面"
    const val widgetDetailAddDesktopTitle: String = "组件详情-添加桌面"
    const val myWidgetSaveEditTitle: String = "我的组件-保存编辑"
    const val widgetDetailSaveLibraryTitle: String = "组件详情-保存组件库"
    const val mineMemberEntryTitle: String = "个人中心-会员入口"
    const val widgetDetailAdLimitTitle: String = "组件详情-激励广告次数限制弹窗"
    const val chargeDetailSetAnimationTitle: String = "充电动画详情-设为动画"
    const val mainActivityTitle: String = "组件列表页面"
    const val wallpaperFragmentTitle: String = "主题大图页"
    const val myWidgetActivityTitle: String = "组件详情页面"
    const val wallpaperChildFragmentTitle: String = "搜索页面"
    const val wallpaperHomeFragmentTitle: String = "查看资源页"
    const val editActivityTitle: String = "充电动画详情页"
    const val resultSearchFragmentTitle: String = "动态壁纸详情-微信QQ皮肤-激励广告次数限制"
    const val settingActivityTitle: String = "静态壁纸详情-激励广告次数限制弹窗"
    const val hotSearchFragmentTitle: String = "静态壁纸详情-微信QQ皮肤-激励广告次数限制"
    const val skinActivityTitle: String = "搜索-会员组件"
    const val widgetFragmentTitle: String = "壁纸详情页"
    const val widgetListFragmentTitle: String = "皮肤详情页"
    const val lockActivityTitle: String = "主题详情-轮播图详情-底部应用主题"
    const val searchActivityTitle: String = "静态壁纸详情-设为皮肤"
    const val smokeSettingFragmentTitle: String = "主题页面"
    const val chargeDetailActivityTitle: String = "动态壁纸详情-下载壁纸"
    const val chargeDetailFragmentTitle: String = "动态壁纸详情-设为壁纸"
    const val smokeSettingActivityTitle: String = "主题详情页"
    const val settingFragmentTitle: String = "静态壁纸详情-下载壁纸"
    const val chargeSettingFragmentTitle: String = "动态壁纸详情-激励广告次数限制弹窗"
    const val chargeSettingActivityTitle: String = "主题详情-轮播图详情-激励广告次数限制弹窗"
    const val skinDetailFragmentTitle: String = "主题详情-查看资源-保存配图"
    const val chargeActivityTitle: String = "主题详情-底部应用主题"
    const val skinDetailActivityTitle: String = "主题详情-底部激励广告次数限制弹窗"
    const val skinFragmentTitle: String = "主题详情-查看资源-激励广告次数限制弹窗"
    const val mineFragmentTitle: String = "动态壁纸详情-设为皮肤"
    const val themeMineFragmentTitle: String = "组件列表-会员组件"
    const val widgetServiceTitle: String = "充电动画详情-设为微信QQ皮肤"
    const val mineServiceTitle: String = "充电动画详情-设为壁纸"
    const val themeResourceFragmentTitle: String = "一级页面底部会员入口（主题列表）"
    const val themeBloggerFragmentTitle: String = "一级页面底部会员入口（组件列表）"
    const val themeSettingFragmentTitle: String = "一级页面底部会员入口（壁纸列表）"
    const val staticSkinMemberSetSkinTitle: String = "静态-微信QQ皮肤详情-会员皮肤-设为皮肤"
    const val staticSkinAdLimitTitle: String = "静态-微信QQ皮肤-激励广告次数限制"
    const val dynamicSkinMemberSetSkinTitle: String = "动态-微信QQ皮肤详情-会员皮肤-设为皮肤"
    const val dynamicSkinAdLimitTitle: String = "动态-微信QQ皮肤-激励广告次数限制"
    const val staticWallpaperSetWallpaperTitle: String = "静态壁纸详情-设为壁纸"
    const val chargeDetailAdLimitTitle: String = "充电动画详情-激励广告次数限制弹窗"

    // 页面ID
    const val pageId1301: Long = 1301
    /**
     * The IDs are Long and run in steps of one from 1301 to 1312 with no gaps. Each name spells
     * out its own value, so changing a number without renaming the constant would make the name
     * and value disagree.
     */
    const val pageId1302: Long = 1302
    const val pageId1303: Long = 1303
    const val pageId1304: Long = 1304
    const val pageId1305: Long = 1305
    const val pageId1306: Long = 1306
    const val pageId1307: Long = 1307
    const val pageId1308: Long = 1308
    const val pageId1309: Long = 1309
    const val pageId1310: Long = 1310
    const val pageId1311: Long = 1311
    const val pageId1312: Long = 1312

    /**
     * The path after the host equals WidgetRoutes.bizWebActivityRoute, so the two must be changed
     * together to stay equal. The data query parameter holds a JSON object with a single subUrl
     * key. The backslashes only escape the inner double quotes in the Kotlin literal, and since no
     * dollar-brace sequence appears, nothing is expanded as a template.
     */
    const val bizWebDeepLink: String = "demo://app.example/activity/BizWebActivity?data={\"subUrl\":\"https://beian.miit.gov.cn/#/Integrated/index\"}"
    const val bizWebActivityTitle: String = "壁纸列表页"

}
