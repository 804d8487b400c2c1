/*
 * Holds the authorization string and signature; its toString output is the text AliLogin passes to
 * AuthTask.authV2.
 */
package alipayauth

import alipayauth.base.AuthParams

data class AuthInfo(
        var authInfo:String? =null,
        var sign:String? =null
):AuthParams{
    override fun toString(): String {
        return "AliAuthInfoImpl{" +
                "authInfo='" + authInfo + '\''.toString() +
                ", sign='" + sign + '\''.toString() +
                '}'.toString()
    }
}
