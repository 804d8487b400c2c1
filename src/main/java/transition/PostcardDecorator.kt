package transition

import android.view.View
import com.alibaba.android.arouter.facade.Postcard

/** Tags a route's postcard with the view that started it, for the interceptors to read. */
object PostcardDecorator {
    @JvmStatic
    fun decorate(postcard: Postcard, view: View?): Postcard = postcard.setTag(view)
}
