/*
 * Holds the app's shared string keys (page names, ad slot names, list names and flags), two sets
 * of small Int constants, and one lookup. getPageTitles turns a page key into a fixed pair of
 * Chinese tracking titles. Only some page keys have their own branch, and every other input, null
 * included, gets the same default pair. Nothing here keeps state.
 */
package app.page

object PageTitles {
    /**
     * Page keys are matched in getPageTitles by exact, case-sensitive string equality, so a key's
     * value must not change without changing the branch that uses it.
     */
    const val MINE = "mine"
    const val MINE_BOTTOM = "MineBottom"
    const val PHOTO_COLOURATION = "photo_colouration"
    const val PAINT_FILTER = "paint_filter"
    const val EMOTICONS = "emoticons"
    const val CHAT_GPT = "chat_gpt"
    const val FACE_VIDEO_PAGE = "face_video"
    const val SPLASH_PAGE = "splash_page"
    const val HOME_PAGE = "home"
    const val SUBSCRIBE_MANAGER = "subscribe_manager"
    const val GUIDE_PAGE = "guide_page"
    const val FACE_CARTOON = "face_cartoon"
    const val EQUITY_CODE_CENTER = "equity_code_center"
    const val AI_PHOTO = "ai_photo"
    const val HAIR_PAINT = "hair_paint"
    const val KATONG = "katong"
    const val CALL_SHOW = "call_show"
    const val GENDER_CHANGE = "gender_change"
    const val AI_DM = "ai_dm"
    const val PHOTO_RESTORATION = "photo_restoration"
    const val XINGXIANGZHAO = "xingxiangzhao"
    const val AGE_CHANGE = "age_change"
    const val AVATAR = "avatar"
    const val STYLE_TRANS = "style_trans"
    const val PHOTO_MOVE = "photo_move"
    const val PICTURE_SEGMENTATION = "picture_segmentation"
    const val HOME_FLOAT = "home_float"
    const val FACE_MAKING = "face_making"
    const val FACE_PIC_MAKE_SUCCESS = "face_pic_make_success"
    const val FACE_MAKE_SUCCESS = "face_make_success"
    const val FACE_EFFECT = "face_effect"
    /**
     * These camelCase keys have no branch in getPageTitles, so passing one returns the default
     * pair.
     */
    const val FACE_SAVE_WINDOW = "faceSaveWindow"
    const val FACE_MAKING_BOTTOM = "faceMakingBottom"
    const val FACE_SUCC_BACK_TO_MAIN_PAGE = "faceSuccBackToMainPage"





    /**
     * None of the splash or ad slot keys below appear in getPageTitles, so looking one up also
     * yields the default pair.
     */
    const val SPLASH_ENTER_MAIN_PAGE = "splashEnterMainPage"
    const val SPLASH_HOT_LAUNCH = "splashHotLaunch"
    const val SPLASH_CODE_LAUNCH = "spashCodeLaunch"
    const val GROMORE_SPLASH = "gromoreSplash"
    const val GROMORE_REWARD_VIDEO = "gromoreRewardVideo"
    const val GROMORE_INTER_FULL = "gromoreInterFull"
    const val GROMORE_VER_FEED = "gromoreVerFeed"
    const val GROMORE_HOR_FEED = "gromoreHorFeed"
    const val GROMORE_DRAW = "gromoreDraw"

    const val QUIT_WINDOW = "QuitWindow"
    const val IS_CREATE_COUPON = "isCreateCoupon"
    const val ORDER_FROM = "orderFrom"
    const val CALLSHOW_LIST = "callshowList"
    const val VIDEO_TEMPLATE = "video_template"

    /**
     * These IDs are strings, not numbers, so they are compared by text. They are listed out of
     * numeric order, for example 1007 comes after 1036.
     */
    const val ID_1001 = "1001"
    const val ID_1003 = "1003"
    const val ID_1004 = "1004"
    const val ID_1005 = "1005"
    const val ID_1006 = "1006"
    const val ID_1011 = "1011"
    const val ID_1013 = "1013"
    const val ID_1014 = "1014"
    const val ID_1017 = "1017"
    const val ID_1018 = "1018"
    const val ID_1019 = "1019"
    const val ID_1020 = "1020"
    const val ID_1025 = "1025"
    const val ID_1028 = "1028"
    const val ID_1029 = "1029"
    const val ID_1035 = "1035"
    const val ID_1036 = "1036"
    const val ID_1007 = "1007"
    const val ID_1057 = "1057"
    const val ID_1056 = "1056"
    const val COLLECTION_LIST = "collectionList"
    const val STORE_LIST = "storeList"
    const val PREVIEW_LIST = "previewList"
    const val FACE_LIST = "faceList"
    const val SPECIAL_LIST = "specialList"

    /**
     * LEVEL and CODE values overlap, for example LEVEL_3 and CODE_3 are both 3, so an Int alone
     * cannot show which set it came from.
     */
    const val LEVEL_3 = 3
    const val LEVEL_2 = 2
    const val LEVEL_1 = 1

    const val CODE_5 = 5
    const val CODE_4 = 4
    const val CODE_3 = 3
    const val CODE_2 = 2
    const val CODE_1 = 1

    const val CODE_NEG_6 = -6
    const val CODE_NEG_5 = -5
    const val CODE_NEG_4 = -4
    const val CODE_NEG_3 = -3
    const val CODE_NEG_2 = -2
    const val CODE_NEG_1 = -1


    const val IS_CUSTOM_ANIM = "isCustomAnim"
    const val IS_START_FROM_GUIDE = "isStartFromGuide"

    /**
     * 参数：pageName:返回值第一个是进入一个页面时的页面埋点名称，第二个是页面是直接退出时的埋点标题；未知页面返回"我的"的标题
     */
    fun getPageTitles(pageName: String?): List<String>{
        // The when compares against a nullable String, so null matches no branch and falls to
        // else. Each branch builds a new two-element list. For example, "home" gives ["首页","首页"],
        // but "Home" gives the default pair because matching is case-sensitive.
        when(pageName){
            PHOTO_COLOURATION -> return listOf("照片上色页","照片上色")
            PAINT_FILTER -> return listOf("名画滤镜页","名画滤镜")
            EMOTICONS -> return listOf("表情包页","表情包制作")
            FACE_VIDEO_PAGE -> return listOf("AI换脸预览页","换脸制作")
            SPLASH_PAGE -> return listOf("开屏页","开屏页")
            HOME_PAGE -> return listOf("首页","首页")
            GUIDE_PAGE -> return listOf("引导页","引导页")
            AI_PHOTO -> return listOf("AI写真页","写真制作")
            HAIR_PAINT -> return listOf("换发型编辑页","换发型编辑")
            KATONG -> return listOf("卡通头像页","卡通头像")
            CALL_SHOW -> return listOf("来电秀预览页","来电秀制作")
            GENDER_CHANGE -> return listOf("异性的你页","变换性别")
            AI_DM -> return listOf("AI动画预览页","AI动画制作")
            PHOTO_RESTORATION -> return listOf("老照片修复页","老照片修复")
            XINGXIANGZHAO -> return listOf("形象照页","形象制作")
            AGE_CHANGE -> return listOf("时光相机页","变换年龄")
            AVATAR -> return listOf("人像特效页","人像特效")
            FACE_EFFECT -> return listOf("特效预览页","特效制作")
            FACE_MAKING -> return listOf("AI换脸制作中页","换脸加速制作")
            FACE_PIC_MAKE_SUCCESS -> return listOf("图片换脸成功页","保存图片")
            FACE_MAKE_SUCCESS -> return listOf("AI换脸成功页","保存视频")
            // HOME_FLOAT shares its first title with HOME_PAGE, so only the second element tells
            // the two apart.
            HOME_FLOAT -> return listOf("首页","悬浮球")
            // This branch returns the same pair as else.
            MINE -> return listOf("我的","会员铭牌")

            else -> return listOf("我的","会员铭牌")
        }
    }

}
