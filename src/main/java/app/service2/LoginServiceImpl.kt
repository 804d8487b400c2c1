package app.service2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.login.openLoginWithTypeFromContext
import app.user.UserInfoManager
import callback.Callback
import com.alibaba.android.arouter.facade.annotation.Route
import com.talnovex.androidacts.export_module_widget.service.ILoginService
import config.ConfigStore

/**
 * The widget module's login entrance (LoginProvider): the login page of the login module, and the session that
 * UserInfoManager and ConfigStore keep.
 */
@Route(path = "/exportModule/service/LoginService")
class LoginServiceImpl : ILoginService {
    override fun init(context: Context?) {
    }

    /** The login type: UserInfoManager.LOGIN_TYPE_TOURIST, _ACCOUNT or _NONE. */
    override fun getLoginStatus(): Int = UserInfoManager.userLoginType

    /** Opens the login page with [requestCode] as its type. */
    override fun startLoginForResult(context: Context, requestCode: Int) {
        context.openLoginWithTypeFromContext(requestCode)
    }

    override fun isLogin(): Boolean = UserInfoManager.isLogin

    override fun fetchUserToken(context: Context, owner: LifecycleOwner, callback: Callback<String>?) {
        callback?.onSuccess(ConfigStore.token)
    }

    override fun fetchAccountName(context: Context, owner: LifecycleOwner, callback: Callback<String>?) {
        callback?.onSuccess(UserInfoManager.getAccount())
    }
}
