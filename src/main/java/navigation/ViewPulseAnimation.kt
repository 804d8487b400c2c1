/*
 * Starts an endless pulse centred on the view, scaling it between 1.05 and 0.9 on both axes.
 */
package navigation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.startPulse(): AnimatorSet {
    // 设置锚点为视图中心点
    pivotX = width / 2f
    // Before layout, both sizes are 0, which puts the pivot at the top-left corner.
    pivotY = height / 2f

    // 创建 ScaleX 动画（大→小→大）
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    // 创建 ScaleY 动画（同上）
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    // 同时播放两个动画
    val set = AnimatorSet().apply {
        playTogether(scaleX, scaleY)
    }
    set.start()

    // The repeat never ends on its own, so callers must cancel the returned set.
    return set
}
