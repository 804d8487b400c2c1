/*
 * Wraps ARouter so activities, fragments, views and adapters can open routes, obtain
 * route-registered Fragments or providers, and build Intents. Most helpers build a Postcard for
 * the path, attach the optional bundle and call navigation(), casting the returned object where a
 * Fragment or provider is expected. The result-based helpers and the Intent builders instead call
 * LogisticsCenter.completion to resolve the destination class, then create the Intent themselves.
 * Finishing the activity and overriding the transition happen only after navigation() returns. The
 * closing functions take the receiver as their first argument and forward to the extension
 * versions.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import launcher.ActivityLauncher
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter

/*
    默认跳转
 */
fun Context.navigateFromContext(routePath: String, bundle: Bundle? = null) {
    // The receiver Context is not passed to navigation(), so it only scopes the call.
    ARouter.getInstance().build(routePath).with(bundle).navigation()
}

/**
 * The cast fails with an exception if the route yields null or an object that is not a Fragment.
 */
fun Fragment.navigateFragmentFromFragment(routePath: String, bundle: Bundle? = null): Fragment =
    ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment

fun BaseQuickAdapter<*, *>.navigateFromAdapter(routePath: String, bundle: Bundle? = null) {
    // The adapter receiver is unused; this navigates exactly as the Context version does.
    ARouter.getInstance().build(routePath).with(bundle).navigation()
}

fun View.navigateFromView(routePath: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(routePath).with(bundle).navigation()
}

/**
 * Returns whatever navigation() yields for the route, untyped.
 */
fun navigateByPath(path: String): Any? =
    ARouter.getInstance().build(path)?.navigation()

/**
 * Looks the service up by class rather than by path; the receiver Context is not used.
 */
fun <T> Context.getService(service: Class<out T>?): T =
    ARouter.getInstance().navigation(service)

/**
 * The nullable cast lets a null result through, but an object that is not an IProvider still
 * throws.
 */
fun Any.getProvider(routePath: String): IProvider? =
    ARouter.getInstance().build(routePath).navigation() as IProvider?

fun navigateWithConfig(path: String, block: Postcard.() -> Unit): Any? =
    ARouter.getInstance().build(path).apply(block)?.navigation()

/*
    关闭，finish当前activity
 */
fun Fragment.navigateFragmentAndFinish(routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) {
    ARouter.getInstance().build(routePath).with(bundle).navigation()
    // With the default of false this only navigates; finishing happens after navigation() has been
    // called.
    if (shouldFinish) requireActivity().finish()
}

/**
 * The nullable cast returns null instead of throwing when the route yields nothing.
 */
fun FragmentStateAdapter.fragmentFromAdapter(routePath: String, bundle: Bundle? = null): Fragment? =
    ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment?

fun fragmentForPath(path: String): Fragment =
    ARouter.getInstance().build(path)?.navigation() as Fragment

/**
 * The block configures the Postcard (extras, flags and so on) before navigation() runs.
 */
fun fragmentWithBlock(path: String, block: Postcard.() -> Unit): Fragment =
    ARouter.getInstance().build(path).apply(block)?.navigation() as Fragment


fun View.fragmentFromView(routePath: String, bundle: Bundle? = null): Fragment =
    ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment

/*
    关闭，finish当前activity
 */
fun Activity.navigateAndFinish(routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) {
    ARouter.getInstance().build(routePath).with(bundle).navigation()
    if (shouldFinish) finish()
}

fun Activity.fragmentFromActivity(routePath: String, bundle: Bundle? = null): Fragment =
    ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment

/*
    修改跳转动画
 */
fun Activity.navigateWithAnimation(
    routePath: String, bundle: Bundle? = null,
    @AnimRes enterAnim: Int, @AnimRes exitAnim: Int
) {
    ARouter.getInstance().build(routePath).with(bundle).navigation()
    // The override is applied after navigation() so the given animations apply to the transition
    // just started.
    overridePendingTransition(enterAnim, exitAnim)
}

fun Fragment.navigateFragmentWithAnimation(
    routePath: String, bundle: Bundle? = null,
    @AnimRes enterAnim: Int, @AnimRes exitAnim: Int
) {
    ARouter.getInstance().build(routePath).with(bundle).navigation()
    // The override goes to the host activity, so requireActivity() throws if the fragment is
    // detached.
    requireActivity().overridePendingTransition(enterAnim, exitAnim)
}

/*
    共享动画
 */
fun Activity.startActivityWithTransition(
    routePath: String,
    bundle: Bundle? = null,
    shareElementView: View,
    shareElementName: String
) {
    // The scene transition options need an Activity together with the shared view and its
    // transition name.
    val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, shareElementView, shareElementName)
    // The activity is passed to navigation() so the transition options can be used when the target
    // starts.
    ARouter.getInstance().build(routePath).with(bundle).withOptionsCompat(compat).navigation(this)
}

fun Fragment.navigateFragmentWithTransition(
    routePath: String,
    bundle: Bundle? = null,
    shareElement: View,
    shareElementName: String
) {
    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(), shareElement, shareElementName
    )
    // The host activity is used both to build the options and to start navigation, so the fragment
    // must be attached.
    ARouter.getInstance().build(routePath).with(bundle).withOptionsCompat(activityOptions)
        .navigation(requireActivity())
}

/*
    跳转并回调结果
 */
fun Activity.navigateForResult(
    routePath: String,
    startActivityLauncher: ActivityLauncher,
    activityResult: (Int, Intent?) -> Unit, bundle: Bundle? = null
) {
    val postcard = ARouter.getInstance().build(routePath)
    // Completion fills in postcard.destination, which an explicit Intent needs, without starting
    // anything.
    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination)
    if (bundle != null) intent.putExtras(bundle)
    // The Intent goes through the launcher rather than ARouter so the result code and data reach
    // activityResult.
    startActivityLauncher.launch(intent, activityResult)
}

fun Fragment.navigateFragmentForResult(
    routePath: String,
    startActivityLauncher: ActivityLauncher,
    activityResult: (Int, Intent?) -> Unit, bundle: Bundle? = null
) {
    val postcard = ARouter.getInstance().build(routePath)
    LogisticsCenter.completion(postcard)
    val intent = Intent(requireActivity(), postcard.destination).apply {
        // The bundle is added only when present, so a null bundle leaves the Intent without
        // extras.
        if (bundle != null) putExtras(bundle)
    }
    startActivityLauncher.launch(intent, activityResult)
}

/*
    获取intent
 */
fun Context.buildIntent(path: String): Intent {
    val postcard = ARouter.getInstance().build(path)
    LogisticsCenter.completion(postcard)
    return Intent(this, postcard.destination).apply {
        // Only the destination class and the extras are copied; no other postcard settings reach
        // the Intent.
        putExtras(postcard.extras)
    }
}

fun Context.buildIntentWithBlock(path: String, block: Postcard.() -> Unit): Intent {
    // The block runs before completion, so extras it adds end up in the Intent; flags or options
    // it sets do not, because only the extras are copied.
    val postcard = ARouter.getInstance().build(path).apply(block)
    LogisticsCenter.completion(postcard)
    return Intent(this, postcard.destination).apply {
        putExtras(postcard.extras)
    }
}

// The helpers of RouteNavigation.kt, for callers that pass the receiver as first argument

@JvmName("navigateFromContextOf")
fun navigateFromContext(context: Context, routePath: String, bundle: Bundle? = null) =
    context.navigateFromContext(routePath, bundle)

/**
 * An extension and a plain function with the receiver as first parameter compile to the same JVM
 * signature, so the distinct JVM name avoids the clash.
 */
@JvmName("navigateFromViewOf")
fun navigateFromView(view: View, routePath: String, bundle: Bundle? = null) = view.navigateFromView(routePath, bundle)

@JvmName("navigateFragmentAndFinishOf")
fun navigateFragmentAndFinish(fragment: Fragment, routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) =
    fragment.navigateFragmentAndFinish(routePath, bundle, shouldFinish)

@JvmName("fragmentFromAdapterOf")
fun fragmentFromAdapter(adapter: FragmentStateAdapter, routePath: String, bundle: Bundle? = null): Fragment? =
    adapter.fragmentFromAdapter(routePath, bundle)

@JvmName("navigateAndFinishOf")
fun navigateAndFinish(activity: Activity, routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) =
    activity.navigateAndFinish(routePath, bundle, shouldFinish)

@JvmName("fragmentFromActivityOf")
fun fragmentFromActivity(activity: Activity, routePath: String, bundle: Bundle? = null): Fragment =
    activity.fragmentFromActivity(routePath, bundle)

/** Opens the route; finishes this activity after it when isFinish is true. */
fun Activity.navigateTo(routePath: String, bundle: Bundle? = null, isFinish: Boolean = false) =
    navigateAndFinish(routePath, bundle, isFinish)

/**
 * Passes no finish flag, so unlike the Activity version this never finishes the host activity.
 */
fun Fragment.navigateTo(routePath: String, bundle: Bundle? = null) = navigateFragmentAndFinish(routePath, bundle)
