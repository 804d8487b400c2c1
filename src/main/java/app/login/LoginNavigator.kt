/*
 * Opens the login screen through the route helpers and shows the mobile login popup, as extensions
 * on Activity, Fragment and Context. Every navigation function targets the same route path; they
 * differ in which helper they call and in whether a "type" extra is passed.
 */
package app.login

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.route.navigateAndFinish
import app.route.navigateFragmentAndFinish
import app.route.navigateFromContext
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup
import com.lxj.xpopup.XPopup

fun Activity.openLoginWithType() {
    navigateAndFinish(this, "/login/entrance/LoginActivity", bundleOf("type" to 2))
}

fun Activity.openLogin() {
    navigateAndFinish(this, "/login/entrance/LoginActivity")
}

fun Fragment.openLoginFromFragment() {
    navigateFragmentAndFinish(this, "/login/entrance/LoginActivity", bundleOf("type" to 2))
}

fun Context.openLoginWithTypeFromContext(type: Int) {
    navigateFromContext(this, "/login/entrance/LoginActivity", bundleOf("type" to type))
}

/**
 * Drag, outside taps and the back key cannot dismiss this popup, so it stays until its own content
 * closes it. The callback may be null and is set on the popup before it is shown.
 */
fun Activity.showMobileLoginPopup(callback: ((Boolean) -> Unit)?) {
    val popup = MobileLoginXPopup(this, this as LifecycleOwner).apply {
        setBindCallback(callback)
    }
    XPopup.Builder(this)
        .enableDrag(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asCustom(popup)
        .show()
}

/**
 * Same popup and callback as above, but with the XPopup builder's default dismissal behaviour.
 */
fun Activity.showMobileLoginPopupWithoutOption(callback: ((Boolean) -> Unit)?) {
    val popup = MobileLoginXPopup(this, this as LifecycleOwner).apply {
        setBindCallback(callback)
    }
    XPopup.Builder(this)
        .asCustom(popup)
        .show()
}

// The helpers of LoginNavigator.kt, for callers that pass the activity as first argument

@JvmName("openLoginOf")
fun openLogin(activity: Activity) = activity.openLogin()

/**
 * Both wrappers need their own JVM name. The extension of the same name already compiles to a
 * static method that takes the Activity as its first parameter, so the signatures would clash.
 */
@JvmName("showMobileLoginPopupOf")
fun showMobileLoginPopup(activity: Activity, callback: ((Boolean) -> Unit)?) = activity.showMobileLoginPopup(callback)
