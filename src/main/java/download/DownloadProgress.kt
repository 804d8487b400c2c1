package download

/**
 * A download's progress: percent done and the total size in bytes.
 */
class DownloadProgress(private val progress: Int, private val total: Long) {
    fun progress(): Int = progress
    fun total(): Long = total
}
