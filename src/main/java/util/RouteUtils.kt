package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the target of a server-given link: an in-app route ("/group/page") or else a web address in a viewer. */
object RouteUtils {

    fun openUrl(context: Context?, url: String?) {
        if (url.isNullOrBlank()) return
        if (url.startsWith("/")) {
            ARouter.getInstance().build(url).navigation(context)
        } else {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
