/*
 * Builds an ARouter postcard for a route path and an optional bundle, passes it through
 * PostcardDecorator along with a view taken from the caller, and then starts navigation. The
 * Fragment and Activity variants can also finish the hosting activity afterwards.
 */
package navigation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import transition.PostcardDecorator

// 路由导航扩展方法，支持共享元素转场以及从 Fragment、Activity、View 发起跳转

fun Fragment.navigateWithSharedElement(routePath: String, bundle: Bundle? = null, shareElement: View, shareElementName: String) {
    // The transition is built from the fragment's activity, so this must be called while the
    // fragment is attached, because requireActivity throws otherwise.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement,
        shareElementName
    )

    PostcardDecorator
        .decorate(
            ARouter.getInstance()
                .build(routePath)
                .with(bundle)
                .withOptionsCompat(options),
            view
        )
        .navigation(requireActivity())
}

fun Fragment.navigateFromFragment(
    routePath: String,
    bundle: Bundle? = null,
    finishActivity: Boolean = false,
) {
    // Unlike the shared-element variant, navigation is started here without passing any context.
    PostcardDecorator
        .decorate(
            ARouter.getInstance()
                .build(routePath)
                .with(bundle),
            view
        )
        .navigation()

    // Finishing happens after navigation has been started, so the next screen is already requested
    // when the current activity closes.
    if (finishActivity) {
        requireActivity().finish()
    }
}

fun Activity.navigateFromActivity(routePath: String, bundle: Bundle? = null, finishActivity: Boolean = false) {
    PostcardDecorator.decorate(
        ARouter.getInstance()
            .build(routePath)
            .with(bundle),
        window.decorView
    )
        .navigation()

    if (finishActivity) {
        finish()
    }
}

fun View.navigateFromView(routePath: String, bundle: Bundle? = null) {
    PostcardDecorator.decorate(
        ARouter.getInstance()
            .build(routePath)
            .with(bundle),
        this
    )
        .navigation()
}
