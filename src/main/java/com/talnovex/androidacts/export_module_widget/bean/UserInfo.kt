/*
 * Holds a user record parsed by Gson and passed between Android components as a Parcelable, with
 * membership checks that compare the string flags against "0".
 */
package com.talnovex.androidacts.export_module_widget.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String defaulting to "", so a missing JSON key leaves "" and fails
 * every "0" check.
 */
@Parcelize
data class UserInfo(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("tenantCode")
    var tenantCode: String? = "",
    @SerializedName("userName")
    var userName: String? = "",
    @SerializedName("nickName")
    var nickName: String? = "",
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("lastLoginTime")
    var lastLoginTime: String? = "",
    @SerializedName("lifelongFlag")
    var vip: String? = "",
    @SerializedName("expireDate")
    var expireDate: String? = "",       //过期时间
    @SerializedName("isExpire")
    var isExpire: String? = ""        // 0 表示未过期
) : Parcelable {
    /**
     * 是否为会员（终生会员或未过期）
     */
    fun isVip(): Boolean {
        // vip is read from the JSON key lifelongFlag, so it wins before expiry is considered.
        if ("0" == vip) {
            return true     // 终生vip
        }
        if ("0" == isExpire) {
            return true     // 0 表示未过期
        }
        return false
    }

    /**
     * Unlike isVip, this ignores isExpire, so an unexpired but non-lifelong user returns false.
     */
    fun isLongestVip(): Boolean {
        return "0" == vip
    }

}
