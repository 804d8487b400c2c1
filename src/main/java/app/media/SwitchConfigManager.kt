/*
 * Holds the app's remote switches, ad settings and display texts as properties of one object, with
 * each value persisted in a named MMKV store that more than one process can open. Each delegated
 * property reads and writes that store on access, so a value written in one place is seen by every
 * later read. applyConfig copies a ConfigBean into many of these properties and then fills any
 * empty GroMore slot ids. updateAdConfig and updateVideoExtFromFileFormat store the ad JSON and
 * the video-extension set. Getters such as adConfigJson and the OrDefault methods read the stored
 * values and supply fallbacks.
 */
package app.media

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBoolean
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvParcelable
import com.dylanc.mmkv.mmkvString
import com.dylanc.mmkv.mmkvStringSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV
import app.inject.BuildConfig

/**
 * Desc:   开关配置相关的逻辑类
 */
object SwitchConfigManager : MMKVOwner(mmapID = "CS_SwitchConfigManager") {

    /**
     * Opened with MULTI_PROCESS_MODE so that every process opening the same mmapID shares one
     * file. All delegated properties below read and write through this kv.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    // ------------------------------------  AdConfig   ------------------------------------------------------------
    @JvmStatic
    var isFeedBackPageShow by mmkvBoolean(false) // 是否可以进入反馈页面

    /**
     * Default 80000 holds until applyConfig writes bean.dual_inter_ecpm.
     */
    @JvmStatic
    var adEcpm by mmkvInt(80000) // 插屏广告底价

    /**
     * 读取远程配置是否已经完成
     */
    @JvmStatic
    var configReady = true

    // ------------------------------------  SwitchConfig   ------------------------------------------------------------

    /**
     * VIP商品列表类型
     */
    @JvmStatic
    var vipGoodsShowStyle by mmkvInt(1)

    /**
     * 支付宝订阅次数
     */
    @JvmStatic
    var aliPaySubscribeRequestCount by mmkvInt(7)

    /**
     * 高级引导页自动跳过
     */
    @JvmStatic
    var guideAutoSkipSec by mmkvInt(0)

    /**
     * 基础引导页-->最后一页是否可以跳过
     * false 不能跳过
     * true 可以跳过
     */
    @JvmStatic
    var guideLastPageAutoSkipSec by mmkvBoolean(false)

    /**
     * 制作失败重试次数
     */
    @JvmStatic
    var createTaskRetryCount by mmkvInt(15)

    /**
     * 制作失败是否重试
     */
    @JvmStatic
    var createTaskRetrySwitch by mmkvBoolean(false)

    /**
     * 进入主页面后显示插屏广告的时间
     */
    @JvmStatic
    var mainPageShowADTime by mmkvLong(0L)

    /**
     * 广告配置
     */
    @JvmStatic
    var adConfigJsonString: String? by mmkvString()

    /**
     * 来电秀弹窗视频与封面
     */
    @JvmStatic
    var callShowPopupVideo: String? by mmkvString()
    /**
     * Nullable with no default; applyConfig writes bean.popupCover directly, so it can hold null,
     * and getCallShowPopupCoverOrDefault then supplies a fixed URL.
     */
    @JvmStatic
    var callShowPopupCover: String? by mmkvString()

    /**
     * 壁纸动态相关
     */
    @JvmStatic
    var wallpaperPopupCover: String? by mmkvString()
    /**
     * applyConfig fills this from bean.wallpaperPopup; getWallpaperPopupVideoOrEmpty turns null
     * into "".
     */
    @JvmStatic
    var wallpaperPopupVideo: String? by mmkvString()

    /**
     * 换脸模板进度条缓慢等待经过时间
     */
    @JvmStatic
    var changeFaceMakingWaitingTime by mmkvInt(10)

    /**
     * 制作倒计时
     */
    @JvmStatic
    var faceCountDownTime by mmkvLong(100000000L)

    /**
     * 默认头像
     */
    @JvmStatic
    var defaultAvatar by mmkvString("")

    /**
     * 来电秀没有开通会员 - 提示开通会员内容
     */
    @JvmStatic
    var callShowPromptOpenMembersContent by mmkvString("")

    /**
     * 壁纸没有开通会员 - 提示开通会员内容
     */
    @JvmStatic
    var wallPaperPromptOpenMembersContent by mmkvString("")

    /**
     * 会员跳转
     */
    @JvmStatic
    var vipJumpRoutePathBean: ReloadingBean? by mmkvParcelable<ReloadingBean>()

    /**
     * 铃声订阅回调方式
     */
    @JvmStatic
    var isRingSubscribeNormalFlowPath by mmkvBoolean(true)

    /**
     * 订阅开关位置
     */
    @JvmStatic
    var isSubscribeSwitchPosition by mmkvBoolean(true)

    /**
     * 内部调试webView地址
     */
    var innerTestUrl by mmkvString("")

    // ------------------------------------  开关   ------------------------------------------------------------

    /**
     * 是否允许录屏
     */
    @JvmStatic
    var isScreenRecordingOn by mmkvBoolean(true)
    @JvmStatic
    var isKolScreenRecordingOn by mmkvBoolean(false)

    /**
     * Debug builds always allow recording; other builds follow the stored isScreenRecordingOn,
     * which defaults to true.
     */
    @JvmStatic
    fun isRecordingAllowed() = BuildConfig.DEBUG || isScreenRecordingOn
    /**
     * True for any build type other than "release"; a release build needs isShowSetUpDebug set to
     * true, and it defaults to false.
     */
    @JvmStatic
    fun isDebugMenuAvailable() = BuildConfig.BUILD_TYPE != "release" || isShowSetUpDebug

    /**
     * VIP中心提示轮播时间
     */
    @JvmStatic
    var vipCenterTipBannerInterval by mmkvInt(3000)

    /**
     * VIP中心视频背景
     */
    var vipCenterCoverUrl: String? by mmkvString()
    /**
     * Like vipCenterCoverUrl, this is copied from the bean in applyConfig without a fallback.
     */
    var vipCenterVideoUrl: String? by mmkvString()

    // -----------------------------------------------------------------------------------------------------

    /**
     * 广告
     */
    @JvmStatic
    var isAppADShow by mmkvBoolean(true)
    @JvmStatic
    var isHomeScreenInsertADShow by mmkvBoolean(false)   // 是否显示主页面插屏广告
    @JvmStatic
    var isFaceTemplateListADShow by mmkvBoolean(false)  // 是否显示其他功能面容模板列表插屏广告
    @JvmStatic
    var isImmersiveADShow by mmkvBoolean(false) // 是否显示 沉浸式快速换脸模式广告
    @JvmStatic
    var isImmersivePreviewGuideShow by mmkvBoolean(true) // first preview only: the swipe guide
    @JvmStatic
    var isChangeFaceCourseShow by mmkvBoolean(true) // the face-swap course popup on the preview
    /**
     * Works together with hotSplashADShowTime below, which defaults to 15.
     */
    @JvmStatic
    var isHotSplashADShow by mmkvBoolean(true) // 是否显示 热插 广告
    @JvmStatic
    var hotSplashADShowTime by mmkvInt(15) // 热插 广告展示间隔
    /**
     * Read at the end of applyConfig, where a true value forces isDefaultADShow to false.
     */
    @JvmStatic
    var isNoADMode by mmkvBoolean(false)
    @JvmStatic
    var isSaveFaceVideoSuccessInsertADShow by mmkvBoolean(false)  // 是否显示 保存换脸视频成功 之后的插屏广告
    @JvmStatic
    var isSpecialChannel: Boolean by mmkvBoolean(false)
    /**
     * applyConfig recomputes this from isAppADShow and isNoADMode on every call, so a value set
     * directly is replaced on the next call.
     */
    @JvmStatic
    var isDefaultADShow by mmkvBoolean(false)
    @JvmStatic
    var isFaceListInsertScreenADShow by mmkvBoolean(true) // 是否列表插屏广告 开关
    /**
     * Default 1 until changed.
     */
    @JvmStatic
    var listLoadMoreADShowFrequency by mmkvInt(1) // 列表加载更多插屏广告展示频率
    @JvmStatic
    var isRecallMemberSaveFaceVideoWithAD by mmkvBoolean(false) // 会员回呼是否有广告
    @JvmStatic
    var isShareMemberSaveFaceVideoWithAD by mmkvBoolean(false) // 分享会员是否有广告
    @JvmStatic
    var isPostTrack by mmkvBoolean(false) // 是否开启广告请求上报

    // 列表首个广告展示位置
    var listFirstADShowPosition by mmkvInt(3)

    // 列表广告展示位置
    var listADShowPosition by mmkvInt(5)

    // --------------------GroMore广告预加载-----------------------------
    /**
     * GroMore预请求间隔
     */
    var groMorePreloadRequestInterval by mmkvInt(2)

    /**
     * GroMore预请求数量
     */
    var groMorePreloadRequestNum by mmkvInt(2)

    // 开屏广告
    var groMoreSplashSpace by mmkvString()

    // 插全屏广告
    var groMoreInterstitialFullSpace by mmkvString()

    // 横版信息流广告
    var groMoreHorizontalFeedSpace by mmkvString()

    // 竖版信息流广告
    var groMoreVerticalFeedSpace by mmkvString()

    // Draw视频广告
    var groMoreDrawSpace by mmkvString()

    // 激励广告
    var groMoreRewardSpace by mmkvString()

    // -------------------预加载-------------------

    // 插全屏预加载
    var groMoreInterstitialFullPreloadList by mmkvString()

    // 横版信息流预加载
    var groMoreHorizontalFeedPreloadList by mmkvString()

    // 竖版信息流预加载
    var groMoreVerticalFeedPreloadList by mmkvString()

    // GroMore 应用 id 与名称（初始化广告 SDK）
    var groMoreAppId by mmkvString()
    var groMoreAppName by mmkvString()

    /**
     * These getters return the stored strings as they are; with no default, each is null until
     * written.
     */
    fun getInterstitialFullSlots() = groMoreInterstitialFullPreloadList
    fun getHorizontalNativeSlots() = groMoreHorizontalFeedPreloadList
    fun getVerticalNativeSlots() = groMoreVerticalFeedPreloadList
    fun getAdAppId() = groMoreAppId
    fun getAdAppName() = groMoreAppName

    // -------------------VIP新模板引导-------------------
    /**
     * 是否有引导界面
     */
    var isVIPOpenGuideXPopupShow by mmkvBoolean()


    // -------------------后台运行相关-------------------

    /**
     * 是否开启后台保活
     */
    var keepAliveOn by mmkvBoolean(false)

    /**
     * 后台保活毫秒数
     */
    var keepAliveMills by mmkvInt(0)

    // -------------------来电秀相关-------------------
    // 自定义换脸是否激活相册
    var isOpenCustomFaceFromUserGallery by mmkvBoolean(true)

    // 是否跳过第一个订阅页面
    var isSkipFirstSubscriptionPage by mmkvBoolean(false)

    // 是否显示人脸动画
    @JvmStatic
    var isReloadingShow by mmkvBoolean(true)

    // 换脸重试次数
    @JvmStatic
    var faceRetryCount by mmkvInt(15)

    // 是否添加水印
    @JvmStatic
    var isAddWatermark by mmkvBoolean(false)

    // 游客登陆方式
    @JvmStatic
    var touristLoginMethod by mmkvInt(1)

    // 是否开启VIP引导
    var isStartGuideVIPActivity by mmkvBoolean(true)

    // 是否显示设置页面debug
    var isShowSetUpDebug by mmkvBoolean(false)

    // 是否开启活体检测
    @JvmStatic
    var isLiveDetection by mmkvBoolean(false)

    // 是否开启图片安全检测
    @JvmStatic
    var isPictureSecurity by mmkvBoolean(false)

    // 是否开启推送
    @JvmStatic
    var isPushOn by mmkvBoolean(true)

    /**
     * Extensions are lowercase and have no leading dot.
     */
    @JvmField
    val imageExtensions = setOf("png", "jpg", "jpeg", "webp")

    /**
     * Used to reset videoExt; the repeated "m2ts" collapses into one entry, because setOf removes
     * duplicates.
     */
    @JvmField
    val videoExtensions = setOf(
        "wmv", "avi", "dat", "mpeg", "mpg", "rm", "rmvb", "ram",
        "flv", "mp3", "mp4", "3gp", "mov", "divx", "dv", "vob", "mkv", "qt", "cpk", "fli",
        "flc", "f4v", "m4v", "mod", "m2t", "swf", "webm", "mts", "m2ts", "m2ts", "mpe",
        "ts", "div", "lavf", "dirac"
    )
    /**
     * Both updateVideoExtFromFileFormat and applyConfig start by writing videoExtensions here, so
     * a server list stored earlier is replaced by the built-in set whenever applyConfig runs after
     * it.
     */
    var videoExt by mmkvStringSet()

    // 静态检测
    @JvmStatic
    fun isDetectionEnabled() = isPictureSecurity || isLiveDetection

    /**
     * Only null falls back to the built-in URL; an empty stored string is returned as it is.
     */
    fun getCallShowPopupCoverOrDefault() =
        callShowPopupCover
            ?: "http://static.example/widgettest/common/20231007/6289e4e413a64b39ac7e4e3d7dd7fba8.png"

    fun getCallShowPopupVideoOrDefault() =
        callShowPopupVideo
            ?: "http://static.example/widgettest/common/20231007/a57a278615cb4246a3c6e87ba9652dba.mp4"

    fun getWallpaperPopupCoverOrDefault() =
        wallpaperPopupCover
            ?: "http://static.example/widgettest/common/20231007/5fce844c8f3a442e8296386163db31e8.png"

    /**
     * Unlike the other popup getters, there is no URL fallback here: null becomes "".
     */
    fun getWallpaperPopupVideoOrEmpty() = wallpaperPopupVideo ?: ""

    /**
     * 广告配置 JSON，解析失败时为 null
     */
    val adConfigJson: JsonObject?
        get() {
            // A new Gson parses the stored string on each read; there is no cached object, so
            // updateAdConfig takes effect on the next access.
            var config: JsonObject? = null
            try {
                // With no stored string, the getter returns null without parsing.
                if (adConfigJsonString != null) { // 拿到广告配置config
                    config = Gson().fromJson(adConfigJsonString, JsonObject::class.java)
                }
            } catch (e: Exception) {
                // A parse failure is only printed, and the getter returns null as it would with no
                // stored string.
                e.printStackTrace()
            }

            return config
        }

    /**
     * A null bean leaves the built-in set. Otherwise fileFormat is split on commas with no
     * trimming or case change, so "mp4, MOV" gives {"mp4", " MOV"}.
     */
    fun updateVideoExtFromFileFormat(bean: FileFormatBean?) {
        videoExt = videoExtensions
        if (bean != null) {
            val list: List<String> = bean.fileFormat.split(",")
            videoExt = list.toHashSet()
        }
    }

    /**
     * A null config leaves the previous string in place. Otherwise the object is stored through
     * toString and read back by adConfigJson.
     */
    fun updateAdConfig(config: JsonObject?) {
        if (config != null) {
            adConfigJsonString = config.toString()
        }
    }

    /**
     * Runs even with a null bean: videoExt is reset, empty slot ids are filled and isDefaultADShow
     * is recomputed in every case.
     */
    fun applyConfig(bean: ConfigBean?) {
        videoExt = videoExtensions
        if (bean != null) {
            // The integer flags map to true only for exactly 1, so 0, 2 or -1 all give false.
            isReloadingShow = bean.face == 1
            isAddWatermark = bean.watermark == 1
            isOpenCustomFaceFromUserGallery = bean.custom_face_from_user_gallery == 1
            isLiveDetection = bean.comparison == 1
            isPictureSecurity = bean.picture_security == 1
            // "before" maps to 3 and "after" maps to 1; any other value falls to 2, the same as
            // the value's default, 1, only when "after" is sent.
            touristLoginMethod = when (bean.bind_type) {
                "before" -> 3
                "after" -> 1
                else -> 2
            }
            guideAutoSkipSec = bean.guideAutoSkipSec
            guideLastPageAutoSkipSec = bean.guideLastPageAutoSkipSec == 1
            // The server sends seconds and the stored value is in milliseconds: 3 becomes 3000,
            // which matches the default.
            vipCenterTipBannerInterval = bean.text_rotation_time * 1000
            isSubscribeSwitchPosition = bean.ring_unsub_portal == 1
            isRingSubscribeNormalFlowPath = bean.ring_callback_method == 1
            vipCenterCoverUrl = bean.membercover
            vipCenterVideoUrl = bean.membervideo
            // A null prompt from the bean is replaced by the built-in text, so these two fields
            // stay non-null.
            callShowPromptOpenMembersContent =
                bean.callshow_prompt_openmembers
                    ?: "设置来电显示需要先开通会员呦\n3000+精美定制模板等你使用"
            wallPaperPromptOpenMembersContent =
                bean.wallpaper_prompt_openmembers
                    ?: "设置壁纸需要先开通会员呦\n3000+精美定制模板等你使用"
            // A null avatar is stored as "" rather than null.
            defaultAvatar =
                bean.default_avatar
                    ?: ""
            // The four popup fields are copied with no fallback; null values make the getters
            // above use their fixed URLs.
            callShowPopupVideo = bean.popupVideo
            callShowPopupCover = bean.popupCover
            wallpaperPopupVideo = bean.wallpaperPopup
            wallpaperPopupCover = bean.wallpaperPopupCover
            changeFaceMakingWaitingTime = bean.changeFaceWaitTime
            // This overwrites the default 100000000L with whatever the bean sends.
            faceCountDownTime = bean.faceCountdown
            createTaskRetryCount = bean.createTaskRetryCount
            createTaskRetrySwitch = bean.createTaskRetrySwitch == 1
            aliPaySubscribeRequestCount = bean.aliPaySubscribeRequestCount
            vipGoodsShowStyle = bean.vipGoodsShowStyle
            adEcpm = bean.dual_inter_ecpm
            isFeedBackPageShow = bean.cs_chat_type == 1
        }
        // 未配置广告位时使用默认广告位 id
        if (groMoreSplashSpace.isNullOrEmpty()) {
            // Each slot is filled only when it is null or empty, so a slot id written elsewhere is
            // kept. The check runs whether or not a bean was given.
            groMoreSplashSpace = "YOUR_SPLASH_SLOT_ID"
        }
        if (groMoreInterstitialFullSpace.isNullOrEmpty()) {
            groMoreInterstitialFullSpace = "YOUR_INTERSTITIAL_FULL_SLOT_ID"
        }
        if (groMoreHorizontalFeedSpace.isNullOrEmpty()) {
            groMoreHorizontalFeedSpace = "YOUR_HORIZONTAL_FEED_SLOT_ID"
        }
        if (groMoreVerticalFeedSpace.isNullOrEmpty()) {
            groMoreVerticalFeedSpace = "YOUR_VERTICAL_FEED_SLOT_ID"
        }
        if (groMoreDrawSpace.isNullOrEmpty()) {
            groMoreDrawSpace = "YOUR_DRAW_SLOT_ID"
        }
        if (groMoreRewardSpace.isNullOrEmpty()) {
            groMoreRewardSpace = "YOUR_REWARD_SLOT_ID"
        }
        // With isAppADShow true and isNoADMode false, the result is true; if either condition
        // fails, the result is false.
        isDefaultADShow = isAppADShow && !isNoADMode
    }
}
