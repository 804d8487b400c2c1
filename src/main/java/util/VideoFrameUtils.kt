package util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Frames of local video files.
 */
object VideoFrameUtils {
    /** The first frame of the video at path, or null when it cannot be read. */
    fun getFirstFrame(path: String?): Bitmap? {
        if (path.isNullOrBlank()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
