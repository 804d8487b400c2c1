package app.battery

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import app.settings.ImagePathHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import http.HttpClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Downloads a file of the gateway or a CDN: into the app's folder [dir] (download, downloadToDir), or into the
 * device's media store with the given mime type (downloadMedia, downloadMediaPic; a local file is stored as it is).
 * The callback gets the local path on the main thread; a failed download only toasts.
 */
object FileDownloader {

    @JvmStatic
    val instance: FileDownloader get() = this

    @JvmStatic
    fun download(context: Context?, dir: String, url: String?, callback: (String) -> Unit) {
        if (url.isNullOrBlank()) return
        fetch(url, ImagePathHelper.getLocalPath(context, url, dir), callback)
    }

    @JvmStatic
    fun downloadToDir(context: Context?, dir: String, url: String?, callback: (String) -> Unit) =
        download(context, dir, url, callback)

    @JvmStatic
    fun downloadMedia(context: Context?, url: String?, mimeType: String?, callback: (String) -> Unit) {
        if (context == null || url.isNullOrBlank()) return
        // a file already on the device (an unpacked theme pack's picture) goes to the media store as it is
        if (File(url).isFile) {
            saveToMediaStore(context, File(url), mimeType)
            callback(url)
            return
        }
        fetch(url, ImagePathHelper.getCachePath(context, url, "media")) { path ->
            Completable.fromAction { saveToMediaStore(context, File(path), mimeType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback(path) }, { ToastUtils.showShort("下载失败") })
        }
    }

    @JvmStatic
    fun downloadMediaPic(context: Context?, url: String?, mimeType: String?, callback: (String) -> Unit) =
        downloadMedia(context, url, mimeType, callback)

    private fun fetch(url: String, path: String, callback: (String) -> Unit) {
        FileUtils.createOrExistsDir(File(path).parentFile)
        HttpClient.get(url).download(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { ToastUtils.showShort("下载失败") })
    }

    private fun saveToMediaStore(context: Context, file: File, mimeType: String?) {
        val video = mimeType?.startsWith("video") == true
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = context.contentResolver.insert(collection, values) ?: return
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
