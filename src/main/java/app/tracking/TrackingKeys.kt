/*
 * Collects string keys for analytics pages, events and parameters as properties of one singleton.
 * getPageParams returns a one-entry map from the page_name key to the page_from key. That map is
 * built lazily on the first call and the same map is reused after that. Unlike the const values in
 * the route objects, these are plain val properties, so callers read them at runtime rather than
 * having them inlined.
 */
package app.tracking

object TrackingKeys {

    /**
     * Reads pageParams.value, which runs the initializer once in the default synchronized lazy
     * mode, so every caller gets the same map instance.
     */
    fun getPageParams(): Map<String, String> = pageParams.value

    // Maps the page-name key to the page-from key.
    private val pageParams =
        lazy(object : Function0<Map<String, String>> {
            // This runs only on first access, after the object has finished initializing, so
            // pageName and pageFrom, declared further down, are already assigned when they are
            // read here.
            override fun invoke(): Map<String, String> {
                // For example, the result is a read-only map holding the single entry "page_name"
                // to "page_from".
                return mapOf(pageName to pageFrom)
            }
        })

    /**
     * The keys that follow are lowercase snake_case strings whose values match their property
     * names.
     */
    val home = "home"
    val homeShow = "home_show"
    val homeBannerClick = "home_banner_click"
    val hairchangeHomeButtonClick = "hairchange_home_button_click"
    val hairchangeMakeHairClick = "hairchange_make_hair_click"
    val hairchangeSaveClick = "hairchange_save_click"

    val templateMain = "template_main"
    val templateSegmentation = "template_segmentation"
    val homeFunctionClick = "home_function_click"
    val settings = "settings"

    val hairchangeHome = "hairchange_home"
    val webTransAd = "web_trans_ad"
    val homeTransAdShow = "home_trans_ad_show"
    val transAdDownload = "trans_ad_download"

    // hair change
    val hairchangeHomeShow = "hairchange_home_show"
    val hairchangeHomeClick = "hairchange_home_click"
    val hairchangeCamera = "hairchange_camera"
    val hairchangeMake = "hairchange_make"
    val hairchangeMakeShow = "hairchange_make_show"

    // face-change
    val facechangeMain = "facechange_main"
    val facechangeMake = "facechange_make"
    val facechangeWallpaper = "facechange_wallpaper"
    val facechangeRingtone = "facechange_ringtone"
    val facechangePictureSave = "facechange_picture_save"
    val facechangeSingSave = "facechange_sing_save"
    val facechangeVideoSave = "facechange_video_save"

    // effects / others
    val effectAvatarMake = "effect_avatar_make"
    val effectAvatarSave = "effect_avatar_save"
    val effectMain = "effect_main"
    val effectAge = "effect_age"
    val effectGender = "effect_gender"
    val effectColouring = "effect_colouring"
    val effectRestoration = "effect_restoration"

    val templateFriendsMake = "template_friends_make"
    val templateFriendsSave = "template_friends_save"

    // subscribe / equity
    val subscribe = "subscribe"
    val subscribeShow = "subscribe_show"
    val subscribeProtocol = "subscribe_protocol"
    val subscribeProtocolShow = "subscribe_protocol_show"
    val privateProtocolShow = "private_protocol_show"
    val subscribePaytypeClick = "subscribe_paytype_click"
    val subscribePayClick = "subscribe_pay_click"
    val equityCode = "equity_code"

    /**
     * This key stands on its own, outside any of the groups.
     */
    val coldStartup = "cold_startup"

    // user / profile
    val me = "me"
    val login = "login"
    val privateProtocol = "private_protocol"

    // tutorial
    val tutorialClick = "tutorial_click"
    val tutorial = "tutorial"
    val tutorialShow = "tutorial_show"

    // customer service
    val customerService = "customer_service"
    val customerServiceClick = "customer_service_click"
    val customerServiceShow = "customer_service_show"

    // parameter keys
    val pageName = "page_name"
    val pageFrom = "page_from"
    val eventId = "event_id"

    /**
     * main and other are plain words with no prefix.
     */
    val main = "main"
    val other = "other"

    val attr = "attr"
}
