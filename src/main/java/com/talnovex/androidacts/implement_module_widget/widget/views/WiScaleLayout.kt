/*
 * Hosts one widget content view at a time, optionally scaled, and sizes it from fixed WidgetLayout
 * sizes chosen by widget type. replaceContent clears this layout, then the view is scaled,
 * detached from any former parent and added with its type's size. hasClickable decides whether
 * this layout takes every touch itself or lets touches reach the content.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.widget3.WidgetLayout

class WiScaleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    var hasClickable = false

    fun replaceContent(contentView: View, scale: Float, widgetType: Int) {
        removeAllViews()
        addScaledView(contentView, scale, widgetType)
    }

    private fun addScaledView(contentView: View, scale: Float, widgetType: Int) {

        // The zero-duration animation applies the scale at once. A scale of exactly 1 leaves the
        // view untouched.
        if (scale != 1.0f) {
            contentView.pivotX = scale
            contentView.pivotY = scale
            ViewCompat.animate(contentView).scaleX(scale).scaleY(scale).setDuration(0L).start()
        }

        // A view can have only one parent, so addView would fail unless the view is first removed
        // from its old one.
        if (contentView.parent is ViewGroup) {
            (contentView.parent as ViewGroup).run {
                removeView(contentView)
            }
        }

        // each widget type gets its own fixed size
        when (widgetType) {
            0 -> {
                addView(
                    contentView, LayoutParams(WidgetLayout.WidgetSizes.size138a, WidgetLayout.WidgetSizes.size138b)
                )
            }

            1 -> {
                addView(
                    contentView, LayoutParams(WidgetLayout.WidgetSizes.size295, WidgetLayout.WidgetSizes.size138c)
                )

            }

            2 -> {
                addView(
                    contentView, LayoutParams(WidgetLayout.WidgetSizes.size191, WidgetLayout.WidgetSizes.size200)
                )
            }
        }

        requestLayout()

    }

    /**
     * When hasClickable is true, every touch is intercepted here and children never receive it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return hasClickable
    }
}
