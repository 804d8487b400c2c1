package battery

import app.media.StoragePaths

/**
 * Start-up hook: makes the cache folders the splash downloads into (shortcut icons, temp files).
 */
object CacheFiles {
    @JvmStatic
    fun initialize() {
        StoragePaths.ensureDirectory(StoragePaths.SHORT_CUT_DIR, true)
        StoragePaths.ensureDirectory(StoragePaths.TEMP_FILE_DIR, true)
    }
}
