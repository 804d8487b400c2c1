/*
 * Sets a view's top margin to the status bar height reported by ImmersionBar plus an optional
 * offset, and sets the left, right and bottom margins to zero.
 */
package app.media

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar

object StatusBarMarginHelper {

    @JvmStatic
    fun setStatusBarMargin(context: Context, view: View) {
        setStatusBarMarginOffset(context, view, 0)
    }

    @JvmStatic
    fun setStatusBarMarginOffset(context: Context, view: View, topMarginOffset: Int) {
        // The cast throws if the view's layout params are null or are not MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(context)
        layoutParams.setMargins(0, statusBarHeight + topMarginOffset, 0, 0)
    }
}
