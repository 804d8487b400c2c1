package app.settings

import android.content.Context
import app.media.StoragePaths

/**
 * Where downloaded files live: <app files>/<dir>/<file name of the url> (getLocalPath, getImagePath, getCachePath):
 * the rows check getCachePath or getImagePath for a file FileDownloader.download has saved there.
 */
object ImagePathHelper {

    @JvmStatic
    val instance: ImagePathHelper get() = this

    @JvmStatic
    fun getLocalPath(context: Context?, url: String?, dir: String): String {
        val root = context?.let { it.getExternalFilesDir(null) ?: it.filesDir }?.path.orEmpty()
        return "$root/$dir/${StoragePaths.getFileName(url.orEmpty()).orEmpty()}"
    }

    @JvmStatic
    fun getImagePath(context: Context?, url: String?, dir: String): String = getLocalPath(context, url, dir)

    @JvmStatic
    fun getCachePath(context: Context?, url: String?, dir: String): String = getLocalPath(context, url, dir)
}
