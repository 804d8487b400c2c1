package app.route

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.abs

/**
 * Plays the animation forwards with the view shown, or (reverse) backwards, hiding the view once
 * it has run back to its start.
 */
fun LottieAnimationView.playLottieAnimation(reverse: Boolean = false) {
    speed = if (reverse) -abs(speed) else abs(speed)
    if (!reverse) visibility = View.VISIBLE
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            if (reverse) visibility = View.GONE
        }
    })
    playAnimation()
}
