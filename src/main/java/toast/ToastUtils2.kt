package toast

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/**
 * Short toasts, shown through blankj's ToastUtils. The callers name the one call in several ways;
 * all of them are here. A null text shows nothing.
 */
object ToastUtils2 {
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text != null) ToastUtils.showShort(text)
    }

    @JvmStatic
    fun show(@StringRes resId: Int) = ToastUtils.showShort(resId)

    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(text: CharSequence?) = show(text)
    @JvmStatic fun showShortToast(text: CharSequence?) = show(text)
    @JvmStatic fun toastShort(text: CharSequence?) = show(text)
    @JvmStatic fun showText(text: CharSequence?) = show(text)
    @JvmStatic fun showTip(text: CharSequence?) = show(text)
}

fun CharSequence?.showToast() = ToastUtils2.show(this)
