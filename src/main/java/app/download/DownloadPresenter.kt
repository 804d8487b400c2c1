/*
 * Downloads an image or a video to a local file for an MVP view and reports start, progress,
 * finish and error through the DownloadView callbacks. Each method rejects an empty URL, picks a
 * target path and deletes any file already there. It then starts an HttpClient download whose
 * subscription is bound to the view's lifecycle owner. A Downloader type constant chooses the
 * video path, while the finish callback carries a DownloadView type.
 */
package app.download

import app.media.StoragePaths
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.rxjava.rxlife.life
import http.HttpClient
import mvp.BasePresenter

open class DownloadPresenter<V : DownloadView> : BasePresenter<V>(), Downloader<V> {

    override fun startDwonloadImage(imageUrl: String?, saveToTemp: Boolean, savePath: String?) {
        // An empty URL skips startDownload, so the view gets onDownloadError with no start event
        // before it.
        if (imageUrl.isNullOrEmpty()) {
            getView().onDownloadError()
            return
        }
        getView().startDownload()
        // Falls back to .jpg when no suffix can be read from the URL, and the value is appended
        // straight after the timestamp.
        val fileExt = StoragePaths.getFileSuffix(imageUrl).let {
            if (it.isNullOrEmpty()) ".jpg" else it
        }
        val saveFileName = "qy${System.currentTimeMillis()}$fileExt"
        val realPath = if (savePath.isNullOrEmpty()) {
            val dir = if (saveToTemp) {
                StoragePaths.tempFileDir
            } else {
                StoragePaths.downloadVideoDir
            }
            // The directory and file name are joined with no separator added, for example dir plus
            // qy123.jpg.
            dir + saveFileName
        } else {
            savePath
        }
        // This matters mostly for an explicit savePath, which can name an existing file; generated
        // names include the current millisecond.
        if (FileUtils.isFileExists(realPath)) {
            FileUtils.delete(realPath)
        }
        
        HttpClient.get(imageUrl).download(realPath).onProgress {
            getView().onProgress(it.progress)
        }.life(getView().bindLifecycleOwner()).subscribe({
            // Image downloads report DownloadView.TYPE_RANGE here, while video downloads report
            // TYPE_DEFAULT.
            getView().onDownloadFinished(it, DownloadView.TYPE_RANGE)
        }, {
            getView().onDownloadError()
        })
    }

    override fun startDownloadVideo(videoUrl: String?, savePath: String?, saveToTemp: Boolean, timestamp: Long, videoId: Long, type: Int) {
        if (videoUrl.isNullOrEmpty()) {
            getView().onDownloadError()
            return
        }
        getView().startDownload()
        val fileExt = ".mp4"
        // Only the TYPE_PLAIN and fallback branches below use this generated name.
        val saveFileName = "face_export_${TimeUtils.getNowMills()}${fileExt}"
        val realPath = if (savePath.isNullOrEmpty()) {
            // TYPE_RANGE and TYPE_MEDIA ask StoragePaths for a path built from videoId and
            // timestamp. TYPE_PLAIN always goes to the temp directory. Any other value, including
            // the default 0, follows saveToTemp.
            when (type) {
                Downloader.TYPE_RANGE -> StoragePaths.getRingtoneVideoPath(videoId, timestamp)
                Downloader.TYPE_MEDIA -> StoragePaths.getVideoPath(videoId, timestamp)
                Downloader.TYPE_PLAIN -> {
                    val dir = StoragePaths.tempFileDir
                    dir + saveFileName
                }

                else -> {
                    val dir = if (saveToTemp) {
                        StoragePaths.tempFileDir
                    } else {
                        StoragePaths.downloadVideoDir
                    }
                    dir + saveFileName
                }
            }
        } else {
            savePath
        }
        if (FileUtils.isFileExists(realPath)) {
            FileUtils.delete(realPath)
        }
        HttpClient.get(videoUrl).download(realPath).onProgress {
            getView().onProgress(it.progress)
        }.life(getView().bindLifecycleOwner()).subscribe({
            getView().onDownloadFinished(it, DownloadView.TYPE_DEFAULT)
        }, {
            getView().onDownloadError()
        })
    }

}
