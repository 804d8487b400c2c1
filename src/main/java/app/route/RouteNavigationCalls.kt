package app.route

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// The helpers of RouteNavigation.kt, for callers that pass the receiver as first argument

fun navigateFromContext(context: Context, routePath: String, bundle: Bundle? = null) =
    context.navigateFromContext(routePath, bundle)

fun navigateFromView(view: View, routePath: String, bundle: Bundle? = null) = view.navigateFromView(routePath, bundle)

fun navigateFragmentAndFinish(fragment: Fragment, routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) =
    fragment.navigateFragmentAndFinish(routePath, bundle, shouldFinish)

fun fragmentFromAdapter(adapter: FragmentStateAdapter, routePath: String, bundle: Bundle? = null): Fragment? =
    adapter.fragmentFromAdapter(routePath, bundle)

fun navigateAndFinish(activity: Activity, routePath: String, bundle: Bundle? = null, shouldFinish: Boolean = false) =
    activity.navigateAndFinish(routePath, bundle, shouldFinish)

fun fragmentFromActivity(activity: Activity, routePath: String, bundle: Bundle? = null): Fragment =
    activity.fragmentFromActivity(routePath, bundle)
