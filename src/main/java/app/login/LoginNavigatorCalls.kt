package app.login

import android.app.Activity

// The helpers of LoginNavigator.kt, for callers that pass the activity as first argument

fun openLogin(activity: Activity) = activity.openLogin()

fun showMobileLoginPopup(activity: Activity, callback: ((Boolean) -> Unit)?) = activity.showMobileLoginPopup(callback)
