/*
 * Plays a short fly-in on an icon: it starts offset toward the screen centre, then shrinks to a
 * quarter and fades while it slides back to its laid-out spot over 500 ms. When that set ends,
 * ShakeOnEndListener passes the icon to switchVisibility and shakes a second image sideways. Its
 * nested DelayListener vibrates for 100 ms as the shake begins. Each call builds new animation
 * objects, so calls share no state.
 */
package app.settings

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.route.switchVisibility
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.VibrateUtils

object FlyAnimator {
    /**
     * 参数：view 飞行的图标，view1 用于计算起点位置，view2 动画结束后抖动的图标
     */
    fun playFlyAnimation(
        view: ImageView?,
        view1: TextView?,
        view2: ImageView?
    ) {
        // Clearing first drops a fly that is still running, so a repeat call restarts from the
        // start offset.
        view?.clearAnimation()
        view?.visibility = View.VISIBLE
        // measureView gives [width, height], and only half of each is used below, with integer
        // division.
        val view_location: IntArray = SizeUtils.measureView(view)
        val view1_location = intArrayOf(0, 0)

        // With a null view1 the position stays (0, 0), so the start offset then depends only on
        // the screen and the icon size.
        view1?.getLocationOnScreen(view1_location)

        // false lets each child keep its own interpolator, and the 500 ms set duration is pushed
        // to every child.
        val animationSet = AnimationSet(false)
        //整体动画播放完后是否应用最后一帧
        animationSet.setFillAfter(false)

        //图片缩小的动画效果
        val scaleAnimation = ScaleAnimation(1f, 0.25f, 1f, 0.25f)

        // With no pivot arguments, the shrink is anchored at the icon's top-left corner.
        scaleAnimation.setRepeatCount(0)

        //设置播放完之后是否应用最后一帧
        scaleAnimation.setFillAfter(true)
        animationSet.addAnimation(scaleAnimation)

        //图片渐变透明的动画效果
        val alpha = AlphaAnimation(1f, 0.1f)
        alpha.setInterpolator(LinearInterpolator())
        alpha.setRepeatCount(0)

        //设置播放完之后是否应用最后一帧
        alpha.setFillAfter(true)
        animationSet.addAnimation(alpha)
        // The start offset is half the screen minus half the icon minus view1's screen position,
        // and it ends at 0. For example, a screen width of 1080, an icon width of 200 and a view1
        // x of 100 give 540 - 100 - 100 = 340 px to the right.
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val screenHeight: Int = ScreenUtils.getScreenHeight()

        //位置转变的动画
        val translateAnimation = TranslateAnimation(
            (screenWidth / 2 - view_location[0] / 2 - view1_location[0]).toFloat(),
            0f,
            (screenHeight / 2 - view_location[1] / 2 - view1_location[1]).toFloat(),
            0f
        )
        translateAnimation.setRepeatCount(0)
        translateAnimation.setInterpolator(LinearInterpolator())

        //设置播放完之后是否应用最后一帧
        translateAnimation.setFillAfter(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.setDuration(500)

        view?.startAnimation(animationSet)
        animationSet.setAnimationListener(ShakeOnEndListener(view, view2))
    }

    class ShakeOnEndListener(
        private val iconView: ImageView?,
        private val shakeView: ImageView?
    ) : AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            iconView?.let { switchVisibility(it, true) }
            val shake = TranslateAnimation(0f, 10f, 0f, 0f)
            // The sine cycles make the view swing between -10 and +10 px and end back at 0.
            shake.setInterpolator(CycleInterpolator(4f)) // 来回抖动 4 次

            shake.setRepeatCount(0)
            shake.setFillAfter(false)
            shake.setDuration(400)

            // With a null shakeView the shake never starts, so DelayListener never fires and there
            // is no vibration.
            shakeView?.startAnimation(shake)
            shake.setAnimationListener(DelayListener())
        }

        class DelayListener : AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                VibrateUtils.vibrate(100)
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        }

        override fun onAnimationStart(animation: Animation?) {}
    }
}
