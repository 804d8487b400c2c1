package helper

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import java.io.File

/** Lists the files an icon or illustration archive holds, unzipping it beside itself the first time. */
object FileListUtils {

    /**
     * [zipPath] is unzipped into its own folder (once: a folder named [folder] there means it was done); the files of
     * that folder are returned, or, when the archive has no such top folder, the unzipped files beside the archive.
     * [suffix] keeps only names ending with it ("" keeps all). Null when the archive cannot be read.
     */
    @JvmStatic
    fun listFiles(zipPath: String?, folder: String?, suffix: String): Array<File>? {
        if (zipPath.isNullOrBlank() || !FileUtils.isFileExists(zipPath)) return null
        val dir = File(zipPath).parentFile ?: return null
        val target = File(dir, folder.orEmpty())
        if (folder.isNullOrBlank() || !target.isDirectory) {
            try {
                ZipUtils.unzipFile(zipPath, dir.path)
            } catch (e: Exception) {
                return null
            }
        }
        val base = if (!folder.isNullOrBlank() && target.isDirectory) target else dir
        return base.listFiles { f -> f.isFile && f.path != File(zipPath).path && f.name.endsWith(suffix) }
    }
}
