/*
 * Keeps the current user's profile and session state in an MMKV store opened in multi-process
 * mode, with each property read and written through an MMKV delegate. fillUserInfo copies a server
 * UserInfoBean into these properties and passes the channel to ConfigStore. loginAsTourist sets
 * the login flag and stores the token and expiry, mirroring the token into ConfigStore. getAccount
 * and the member checks work out their answers from the stored flags.
 */
package app.user

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.dylanc.mmkv.mmkvString
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.tencent.mmkv.MMKV
import config.ConfigStore
import com.dylanc.mmkv.MMKVOwner

// 用户信息管理类
object UserInfoManager : MMKVOwner("CS_UserInfoManager") {
    // 登录类型: 游客
    const val LOGIN_TYPE_TOURIST = 1

    // 登录类型: 注册用户
    const val LOGIN_TYPE_ACCOUNT = 2

    // 登录类型：未登录
    const val LOGIN_TYPE_NONE = 3


    /**
     * Multi-process mode lets other processes of the app read and write the same values, under the
     * ID passed to MMKVOwner.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    // 用于区分是否登录
    @JvmStatic var isLogin: Boolean by mmkvBool(false)

    // 用于区分是否游客登录
    @JvmStatic var isTourist: Boolean by mmkvBool(true)

    // 当前是否会员
    @JvmStatic var isMember: Boolean by mmkvBool(false)

    @JvmStatic var token: String? by mmkvString()

    @JvmStatic var expire: String? by mmkvString()

    @JvmStatic var userId: Long by mmkvLong()

    @JvmStatic var tenantCode: String? by mmkvString()

    @JvmStatic var productId: String? by mmkvString()

    @JvmStatic var applicationId: String? by mmkvString()

    @JvmStatic var userName: String? by mmkvString()

    @JvmStatic var nickName: String? by mmkvString()

    @JvmStatic var mobile: String? by mmkvString()

    @JvmStatic var userPushAlias: String? by mmkvString()

    @JvmStatic var avatar: String? by mmkvString()

    // 是否长期
    @JvmStatic var isLongLife: Boolean by mmkvBool(false)

    @JvmStatic var userRegisterTimestamp: String by mmkvString("")

    @JvmStatic var userRegisterTimeFormat: String by mmkvString("")

    // 用户会员开始时间
    @JvmStatic var userMemberStartTime: String by mmkvString("")

    /**
     * Defaults to tourist, so getAccount returns nickName until another type is stored.
     */
    @JvmStatic var userLoginType: Int by mmkvInt(LOGIN_TYPE_TOURIST)


    @JvmStatic
    fun fillUserInfo(userInfoBean: UserInfoBean?) {
        // A null bean leaves every stored value unchanged; null string fields are stored as ""
        // rather than null.
        userInfoBean?.run {
            // this@UserInfoManager is needed because inside run the bean's fields shadow these
            // same-named properties.
            this@UserInfoManager.userId = id
            this@UserInfoManager.tenantCode = this.tenantCode ?: ""
            this@UserInfoManager.productId = this.productId ?: ""
            this@UserInfoManager.applicationId = this.applicationId ?: ""
            this@UserInfoManager.userName = this.userName ?: ""
            this@UserInfoManager.nickName = this.nickName ?: ""
            // Must be set before isTourist below, which reads the stored mobile; a missing mobile
            // becomes "" and so marks the user a tourist.
            this@UserInfoManager.mobile = this.mobile ?: ""
            this@UserInfoManager.avatar = this.avatar ?: ""
            this@UserInfoManager.isMember = this.memberFlag
            ConfigStore.setChannel(this.channel ?: "")
            this@UserInfoManager.userRegisterTimeFormat = this.createDate ?: ""
            this@UserInfoManager.userMemberStartTime = this.startDate ?: ""
            // 没有保存手机号时视为游客
            this@UserInfoManager.isTourist = this@UserInfoManager.mobile.isNullOrEmpty()
            this@UserInfoManager.isLongLife = this.lifelongFlag
        }
    }

    @JvmStatic
    fun loginAsTourist(isTourist: Boolean, touristInfoBean: TouristInfoBean?) {
        // isLogin takes the argument as given.
        isLogin = isTourist
        // With a bean, its token and expiry are saved; with null, the token, expiry and
        // ConfigStore's token are all cleared to "".
        touristInfoBean?.apply {
            this@UserInfoManager.token = token
            ConfigStore.setToken(token)
            this@UserInfoManager.expire = this.expire
        } ?: kotlin.run {
            ConfigStore.setToken("")
            this@UserInfoManager.token = ""
            this@UserInfoManager.expire = ""
        }
    }

    /**
     * For example, a tourist login type with a null nickName returns "".
     */
    fun getAccount(): String {
        return (if (userLoginType == LOGIN_TYPE_TOURIST) {
            nickName
        } else {
            mobile
        }) ?: ""
    }

    @JvmStatic
    fun isMemberValid(): Boolean {
        return isMember
    }

    // A member signed in with an account (not a tourist)
    @JvmStatic
    fun isNormalMember(): Boolean = isMember && !isTourist
}
