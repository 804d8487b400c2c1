/*
 * Presenter contract for starting image and video downloads; its TYPE constants choose where a
 * video is saved, unlike DownloadView's TYPE values, which label a finished download.
 */
package app.download

import mvp.Presenter

interface Downloader<V : DownloadView> : Presenter<V> {

    fun startDwonloadImage(imageUrl: String?, saveToTemp: Boolean, savePath: String? = null)

    fun startDownloadVideo(videoUrl: String?, savePath: String?, saveToTemp: Boolean, timestamp: Long, videoId: Long = 0L, type: Int = 0)

    companion object {

        const val TYPE_DEFAULT: Int = 1
        const val TYPE_RANGE = 2
        const val TYPE_MEDIA = 3
        const val TYPE_PLAIN = 4
        const val TYPE_OTHER = 5
    }
}
