/*
 * Manages a floating confirmation bar inside a ViewGroup container and slides WiMainActivity's
 * floatView up and down. The show method inflates the bar at a fixed size and replaces any
 * existing bar. It wires the confirm and close buttons so that both clear the container.
 * showFloating and hideFloating share firstLaunch to time the slide-in after a slide-out that is
 * still running.
 */
package ad.config

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.viewbinding.getBinding as viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemFloatingViewBinding
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import launcher.ActivityLauncher

object FloatingViewHelper {

    @JvmStatic
    var isFloatingShown = false

    /**
     * hideFloating sets this to false and sets it back to true when its animation ends, so false
     * means a hide may still be running.
     */
    private var firstLaunch = true

    const val START_DELAY = 1000L

    const val ANIMATION_DURATION = 600L

    fun onCloseClick(floatView: ViewGroup, view: View) {
        isFloatingShown = false
        clearFloatView(floatView)
    }

    fun onConfirmClick(callback: FloatingViewCallback?, floatView: ViewGroup, view: View) {
        // The callback runs before the bar is removed.
        callback?.onConfirm()
        isFloatingShown = false
        clearFloatView(floatView)
    }

    fun showFloating(activity: FragmentActivity?) {
        // Activities other than WiMainActivity are ignored. A translationY of 0 returns the view
        // to its layout position.
        if (activity is WiMainActivity) {
            val objectAnimator = ObjectAnimator.ofFloat(activity.floatView, "translationY", 0f)
            objectAnimator.apply {
                duration = FloatingViewHelper.ANIMATION_DURATION
                // If show follows hide by 300ms, the 1000ms delay lets the 600ms slide-out finish
                // first; if show comes after the slide-out has ended, it starts at once.
                if (!FloatingViewHelper.firstLaunch) startDelay = FloatingViewHelper.START_DELAY
            }.start()
        }
    }

    fun hideFloating(activity: FragmentActivity?) {
        FloatingViewHelper.firstLaunch = false
        if (activity is WiMainActivity) {
            // Slides the view 150dp down from its layout position.
            ObjectAnimator.ofFloat(activity.floatView, "translationY", SizeUtils.dp2px(150f).toFloat()).apply {
                duration = FloatingViewHelper.ANIMATION_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        FloatingViewHelper.firstLaunch = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
        }
    }

    fun interface FloatingViewCallback {
        fun onConfirm()
    }

    fun clearFloatView(floatView: ViewGroup) {
        // Returns early when the container is already empty.
        if (floatView.childCount <= 0) return
        floatView.removeAllViews()
    }

    fun show(context: Context, activity: FragmentActivity, startActivityLauncher: ActivityLauncher, floatView: ViewGroup, callback: FloatingViewCallback? = null) {
        // The view is inflated with no parent, so its layout params are set explicitly below.
        val floatingView = LayoutInflater.from(context).inflate(R.layout.wi_item_floating_view, null)
        val binding = floatingView.viewBinding(WiItemFloatingViewBinding::class.java)

        // The bar is 240dp by 54dp, taken from dimension resources, and centered horizontally.
        floatingView.layoutParams = FrameLayout.LayoutParams(
            context.resources.getDimension(me.charity.core.R.dimen.dp_240).toInt(),
            context.resources.getDimension(me.charity.core.R.dimen.dp_54).toInt()
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Clearing first keeps at most one bar in the container.
        clearFloatView(floatView)
        binding.floatConfirm.setOnClickListener { onConfirmClick(callback, floatView, it) }
        binding.floatClose.setOnClickListener { onCloseClick(floatView, it) }
        binding.floatTitle.text = context.resources.getString(com.elvivan.module.res.R.string.float_title)
        floatView.addView(floatingView)
    }
}
