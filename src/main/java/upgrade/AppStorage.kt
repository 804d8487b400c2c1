package upgrade

import com.blankj.utilcode.util.PathUtils
import java.io.File

/** Where the app keeps downloaded files (the update package): a folder of the app's external files. */
object AppStorage {

    fun getExternalDir(name: String): String {
        val dir = File(PathUtils.getExternalAppFilesPath().ifEmpty { PathUtils.getInternalAppFilesPath() }, name)
        dir.mkdirs()
        return dir.absolutePath
    }

    fun getFile(path: String): File = File(path)
}
