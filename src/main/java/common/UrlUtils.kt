package common

import android.net.Uri

/** Small URL helpers of the web pages. */
object UrlUtils {
    /** The extension of the URL's last path segment ("png" for ".../a.png?x=1"), or "" when it has none. */
    @JvmStatic
    fun getFileExtension(url: String?): String {
        val segment = url?.let { Uri.parse(it).lastPathSegment }.orEmpty()
        val dot = segment.lastIndexOf('.')
        return if (dot < 0 || dot == segment.length - 1) "" else segment.substring(dot + 1)
    }
}
