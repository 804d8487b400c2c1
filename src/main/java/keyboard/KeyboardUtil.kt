package keyboard

import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils

/** Hides the soft keyboard from a fragment's view. */
object KeyboardUtil {
    fun hideKeyboard(fragment: Fragment) {
        fragment.view?.let { KeyboardUtils.hideSoftInput(it) }
    }

    fun hideKeyboard(view: View) = KeyboardUtils.hideSoftInput(view)
}
