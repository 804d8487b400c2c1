package app.constants

/**
 * api路径
 */
object ApiPath {

    //根据手机号发送验证码
    const val USER_MESSAGE_PATH = "/open/common/user/message"

    //根据手机号与验证码申请令牌
    const val USER_SMS_LOGIN_PATH = "/open/common/user/smsLogin"

    //获取已绑定过的手机列表
    const val USER_BOUND_LOGIN_PATH = "/open/common/user/boundLogin"

    //根据手机号与绑定过的手机号申请令牌
    const val USER_RING_LOGIN_PATH = "/open/common/user/ringLogin"

    //调用一键登录
    const val USER_ONE_CLICK_LOGIN_PATH = "/open/common/user/oneClickLogin"

    //一键登录获取已绑定过的手机列表
    const val USER_ONE_CLICK_BOUND_LOGIN_PATH = "/open/common/user/oneClickBoundLogin"

    //一键登录选择已绑定过的手机
    const val USER_ONE_CLICK_RING_LOGIN_PATH = "/open/common/user/oneClickRingLogin"

    //调用设备登录
    const val USER_DEVICE_LOGIN_PATH = "/open/common/user/deviceLogin"

    //调用注销
    const val USER_CLOSE_PATH = "/open/common/user/close"

    //获取配置列表
    const val CONFIG_LIST_PATH = "/open/common/config/list"

    //拉取广告信息
    const val ADVERTISE_CONFIG_PATH = "/open/common/advertise/config"

    //调取用户信息
    const val USER_INFO_PATH = "/open/common/user/getUserInfo"
}
