package app.battery

import android.content.Context
import android.net.Uri

/**
 * Hands a deep link that reached the main screen to the listener the main screen registered: the
 * link's routePath (a JSON jump target) with its image_url and goods_id, as the scheme activity reads them.
 */
object JumpManager {

    fun interface JumpListener {
        fun onJump(path: String?, arg1: String?, arg2: String?)
    }

    private var listener: JumpListener? = null

    fun registerListener(listener: JumpListener?) {
        this.listener = listener
    }

    fun handleJump(context: Context, data: String?) {
        if (data.isNullOrBlank() || data == "null") return
        val uri = Uri.parse(data)
        if (uri.isOpaque) return
        listener?.onJump(uri.getQueryParameter("routePath"), uri.getQueryParameter("image_url"), uri.getQueryParameter("goods_id"))
    }
}
