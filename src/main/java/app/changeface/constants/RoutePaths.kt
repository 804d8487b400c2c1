/*
 * Collects the string paths that name screens, fragments and services. Each path begins with
 * /changeFace/, followed by a lowercase area segment, sometimes a further subfolder, and a final
 * class-style name. The entries are grouped loosely by feature under short labels. The area
 * segment inside a path does not always match the group it is listed under, and only the exact
 * text of the value matters. Because each value is a const, it is inlined at every use site, so an
 * edited value only takes effect in code that is rebuilt.
 */
package app.changeface.constants

/**
 * 路由路径：全部大写，单词间用“_”分隔
 */
object RoutePaths {

    /**
     * The area segment here is main, which no other entry uses.
     */
    const val ROUTE_MAIN = "/changeFace/main/MainActivity"
    /**
     * This is the only entry under the route area segment.
     */
    const val ROUTE_EMPTY_ROUTE_PATH = "/changeFace/route/EmptyRoutePathActivity"//空路由
    /**
     * Both service paths end in an Impl name rather than Activity or Fragment, and they differ
     * only by the Init word, so a one-word slip selects the other service.
     */
    const val ROUTE_CHANGE_FACE_SERVICE = "/changeFace/service/ChangeFaceServiceImpl"
    const val ROUTE_CHANGE_FACE_INIT_SERVICE = "/changeFace/service/ChangeFaceInitServiceImpl"//初始化

    //换脸
    const val ROUTE_CHANGE_FACE_FRAGMENT = "/changeFace/fragment/ChangeFaceFragment"
    /**
     * The photo and video paths share the fragment area with ROUTE_CHANGE_FACE_FRAGMENT and differ
     * only by the Photo or Video word in the last segment.
     */
    const val ROUTE_CHANGE_PHOTO_FACE_FRAGMENT = "/changeFace/fragment/ChangePhotoFaceFragment"//换照片
    const val ROUTE_CHANGE_VIDEO_FACE_FRAGMENT = "/changeFace/fragment/ChangeVideoFaceFragment"//换视频
    const val ROUTE_RELOADING_RECOMMEND_LIST = "/changeFace/reloading/ReloadingRecommendListFragment"//推荐列表
    const val ROUTE_RELOADING_LIST = "/changeFace/reloading/ReloadingListFragment"
    /**
     * The value sits on the next line; it carries an extra face subfolder, giving four segments
     * after the leading slash, as ROUTE_RELOADING_SEARCH below also does.
     */
    const val ROUTE_RELOADING_FACE_SEARCH_RESULT =
        "/changeFace/reloading/face/ReloadingSearchResultActivity"//搜索结果页
    const val ROUTE_RELOADING_SEARCH = "/changeFace/reloading/face/ReloadingSearchActivity"//搜索页
    const val ROUTE_SHARE_USER = "/changeFace/reloading/ShareUserActivity"
    const val ROUTE_DIVERSION_AD = "/changeFace/reloading/DiversionADActivity"//广告
    /**
     * It is listed among the reloading entries, but its area segment is mine.
     */
    const val ROUTE_EQUITY_CODE_CENTER = "/changeFace/mine/EquityCodeCenterActivity"   //兑换码中心
    const val ROUTE_RELOADING_VIDEO_SAVE_SUCCESS = "/changeFace/reloading/ReloadingVideoSaveSuccessActivity"  //视频保存成功页
    /**
     * The video, call show and picture making paths differ only in their last segment, so each
     * needs a distinct class name to keep the strings unique.
     */
    const val ROUTE_RELOADING_VIDEO_MAKING =
        "/changeFace/reloading/ReloadingVideoMakingActivity"   //视频 制作中
    const val ROUTE_CALL_SHOW_MAKING =
        "/changeFace/reloading/CallShowMakingActivity"   //Call视频 制作中
    const val ROUTE_RELOADING_PICTURE_MAKING =
        "/changeFace/reloading/ReloadingPictureMakingActivity"   //图片 制作中
    const val ROUTE_CALL_SHOW_MAKE_SUCCESS =
        "/changeFace/reloading/CallShowMakeSuccessActivity"   //Call视频生成成功
    const val ROUTE_RELOADING_PICTURE_MAKE_SUCCESS =
        "/changeFace/reloading/ReloadingPictureMakeSuccessActivity"   //图片 生成成功页
    const val ROUTE_RELOADING_VIDEO_MAKE_SUCCESS =
        "/changeFace/reloading/ReloadingVideoMakeSuccessActivity"   //  视频生成成功页
    /**
     * Its area is effect, not reloading, even though it is listed among the reloading success
     * pages.
     */
    const val ROUTE_EFFECT_PICTURE_MAKE_SUCCESS =
        "/changeFace/effect/EffectPictureMakeSuccessActivity"   //  效果图片生成成功页
    const val ROUTE_REPLACE_BACKGROUND_LIST = "/changeFace/image/ReplaceBackgroundListFragment"
    const val ROUTE_MY_COLLECTION = "/changeFace/mine/MyCollectionActivity"   //我的收藏页
    /**
     * The path text spells WallPager while the constant name says WALL_PAPER, so any string that
     * must equal this one needs the WallPager spelling.
     */
    const val ROUTE_MY_WALL_PAPER_PREVIEW = "/changeFace/mine/MyWallPagerPreviewActivity"   //我的动态桌面预览页
    const val ROUTE_PIC_PREVIEW = "/changeFace/preview/PicPreviewFragment"   //图片预览
    const val ROUTE_VIDEO_PREVIEW = "/changeFace/preview/VideoPreviewFragment"   //视频预览页
    const val ROUTE_REMAKE_WALL_PAPER = "/changeFace/mine/RemakeWallPagerActivity"   //重新制作 动态桌面

    /**
     * It differs from ROUTE_REPLACE_BACKGROUND_LIST only in the last segment, which ends in
     * Activity rather than ListFragment.
     */
    const val ROUTE_REPLACE_BACKGROUND = "/changeFace/image/ReplaceBackgroundActivity"   //替换背景页
    const val ROUTE_EFFECT = "/changeFace/effect/EffectFragment"   //效果页
    const val ROUTE_EFFECT_AVATAR = "/changeFace/effect/EffectAvatarFragment"   //头像效果页
    const val ROUTE_EFFECT_PICTURE_VIDEO = "/changeFace/effect/EffectPictureVideoActivity"   //效果页面
    const val ROUTE_COMBINE_MULTIPLE_IMAGES = "/changeFace/image/CombineMultipleImagesActivity" //多图拼接
    const val ROUTE_IMAGE_SPLIT_PREVIEW = "/changeFace/image/ImageSplitPreviewActivity"// 图片切分预览页

    /**
     * Both set-wallpaper paths also use the WallPager spelling and sit in the reloading area.
     */
    const val ROUTE_SET_WALL_PAPER_PAY = "/changeFace/reloading/SetWallPagerPayActivity"
    const val ROUTE_SET_WALL_PAPER_SUCCESS = "/changeFace/reloading/SetWallPagerSuccessActivity"
    const val ROUTE_RELOADING_PREVIEW = "/changeFace/reloading/ReloadingPreviewActivity"   //预览页
    const val ROUTE_CALL_SHOW_PREVIEW = "/changeFace/reloading/CallShowPreviewActivity"   //call视频预览
    const val ROUTE_CALL_SHOW_MANAGE = "/changeFace/reloading/CallShowManageActivity"   //call视频管理
    const val ROUTE_REMAKE_CALL_SHOW = "/changeFace/mine/RemakeCallShowActivity"   //call视频重新制作
    const val ROUTE_MY_AI_PHOTO = "/changeFace/photo/MyAIPhotoActivity" //我的AI照片
    const val ROUTE_AI_PHOTO = "/changeFace/photo/AIPhotoActivity" //AI照片生成首页
    const val ROUTE_AI_PHOTO_CONFIRM = "/changeFace/photo/AIPhotoConfirmActivity" //AI照片生成确认页
    const val ROUTE_AI_PHOTO_MAKE_RESULT_POP = "/changeFace/photo/AIPhotoMakeResultPopActivity" //AI照片生成结果弹窗
    const val ROUTE_AI_PHOTO_ALL_STYLES = "/changeFace/photo/AIPhotoAllStylesActivity" //AI照片生成页 全部风格
    const val ROUTE_ADD_PHOTO = "/changeFace/photo/AddPhotoActivity" //添加照片页
    const val ROUTE_AI_PHOTO_DETAILS_LIST = "/changeFace/photo/AIPhotoTabDetailsListFragment" //AI照片生成条目详情列表页
    const val ROUTE_MY_AI_PHOTO_DETAILS = "/changeFace/photo/MyAIPhotoDetailsActivity" //我的AI照片详情页
    const val ROUTE_MY_AI_PHOTO_DETAILS_BROWSE = "/changeFace/photo/MyAIPhotoDetailsBrowseActivity" //浏览大图

    /**
     * The special details paths for reloading and call show, and the special list below, all share
     * the reloading area.
     */
    const val ROUTE_RELOADING_SPECIAL_DETAILS =
        "/changeFace/reloading/ReloadingSpecialDetailsActivity"
    const val ROUTE_CALL_SHOW_SPECIAL_DETAILS =
        "/changeFace/reloading/CallShowSpecialDetailsActivity"

    const val ROUTE_RELOADING_SPECIAL_LIST = "/changeFace/reloading/ReloadingSpecialListActivity"
    /**
     * The management entrance sits under mine while ROUTE_CALL_SHOW_MANAGE sits under reloading;
     * they are separate strings that never compare equal.
     */
    const val ROUTE_CALL_SHOW_MANAGE_ENTRANCE =
        "/changeFace/mine/CallShowManageEntranceActivity"//call视频管理入口

    //INS 换脸
    const val ROUTE_INS_START = "/changeFace/ins/InsStartActivity"   //Ins换脸 开始页
    /**
     * All three Ins entries share the ins area and differ only in the final name.
     */
    const val ROUTE_INS_CAMERA = "/changeFace/ins/InsCameraActivity"   //Ins换脸 相机
    const val ROUTE_INS_PHOTO_PREVIEW = "/changeFace/ins/InsPhotoPreviewActivity"   //Ins换脸 图片预览页

    //call视频
    const val ROUTE_CALL_SHOW = "/changeFace/callshow/CallShowActivity"   //call视频页面
    /**
     * The list and recommend list use a reloading/extra subfolder, giving four segments, unlike
     * the callshow-area entries below.
     */
    const val ROUTE_CALL_SHOW_LIST = "/changeFace/reloading/extra/CallShowListFragment"   //call视频列表
    const val ROUTE_CALL_SHOW_RECOMMEND_LIST = "/changeFace/reloading/extra/CallShowRecommendListFragment"   //call视频推荐列表
    const val ROUTE_SET_CALL_SHOW_PAY = "/changeFace/reloading/SetCallShowPayActivity"   //设置call视频 支付
    const val ROUTE_SET_CALL_SHOW_SUCCESS = "/changeFace/reloading/SetCallShowSuccessActivity"   //设置call视频成功 pop
    /**
     * The three callshow list fragments differ only by the Reloading, Collection or Purchase part
     * of the last segment.
     */
    const val ROUTE_CALL_SHOW_MY_RELOADING_LIST = "/changeFace/callshow/CallShowMyReloadingListFragment"
    const val ROUTE_CALL_SHOW_MY_COLLECTION_LIST = "/changeFace/callshow/CallShowMyCollectionListFragment"   //我的收藏列表
    const val ROUTE_CALL_SHOW_MY_PURCHASE_LIST = "/changeFace/callshow/CallShowMyPurchaseListFragment"   //我的购买列表

    //我的
    const val ROUTE_MINE = "/changeFace/mine/MineFragment"
    /**
     * The value is on the next line, under the mine area.
     */
    const val ROUTE_COLLECTION_VIDEO_FACE_LIST =
        "/changeFace/mine/CollectionVideoFaceListFragment"   //收藏的换视频脸

    /**
     * This path also uses the WallPager spelling; its area is reloading even though it is listed
     * with the mine entries.
     */
    const val ROUTE_WALL_PAPER_MANAGE = "/changeFace/reloading/WallPagerManageActivity"   // 动态桌面管理页面


    //热启开屏页面
    const val ROUTE_HOT_SPLASH = "/changeFace/splash/ChangeFaceHotSplashActivity"
}
