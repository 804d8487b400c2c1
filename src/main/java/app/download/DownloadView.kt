/*
 * Callbacks a view implements to follow a download: start, integer progress, finish with a path
 * and result type, or error.
 */
package app.download

import mvp.BaseView

/**
 * 图片/视频下载，进度通知
 */
interface DownloadView : BaseView {

    fun startDownload()
    fun onProgress(progress: Int)
    fun onDownloadFinished(path: String, type: Int)
    fun onDownloadError()

    companion object {
        const val TYPE_DEFAULT: Int = 1
        const val TYPE_RANGE = 2
    }
}
