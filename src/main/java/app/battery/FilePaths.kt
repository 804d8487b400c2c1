package app.battery

import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * Folders the app keeps its downloads in, under its external files dir.
 */
object FilePaths {
    fun getDirPath(name: String): String {
        val dir = File(PathUtils.getExternalAppFilesPath(), name)
        if (!dir.exists()) dir.mkdirs()
        return dir.path
    }
}
