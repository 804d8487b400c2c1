package tips

import android.content.Context
import errors.ErrorMessages
import java.io.IOException
import toast.ToastUtils2

/**
 * The notice shown when a start-up request fails.
 */
object ErrorTips {
    @JvmStatic
    fun show(context: Context) {
        ToastUtils2.show(ErrorMessages.messageOf(IOException()))
    }
}
