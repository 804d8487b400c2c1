/*
 * Manages file paths under the app's external storage. The constants are plain path strings built
 * once when the object initializes, and they end without a separator. The getters and helpers that
 * go through ensureDirectory create the folder on every call: they delete a regular file that
 * occupies the path, optionally add a .nomedia marker, and return the path with a trailing
 * separator, so callers append a file name directly. Other helpers parse file names from URLs,
 * copy raw or asset resources into the internal files directory, read asset bytes, and manage
 * per-user face images.
 */
package app.media

import android.content.Context
import android.content.res.AssetManager
import androidx.annotation.RawRes
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * 文件存储路径管理
 */
object StoragePaths {
    /**
     * These paths sit under the app's external files directory. FACE_DIR, SHORT_CUT_DIR,
     * HAIR_MATERIAL_DIR and TEMP_FILE_DIR are nested inside PICTURE_DIR.
     */
    @JvmField
    val VIDEO_TEMPLATE_DIR = "${PathUtils.getExternalAppFilesPath()}${File.separator}VideoTemplate"
    @JvmField
    val PICTURE_DIR = "${PathUtils.getExternalAppFilesPath()}${File.separator}Picture"
    @JvmField
    val FACE_DIR: String = "${PICTURE_DIR}${File.separator}Face"
    @JvmField
    val SHORT_CUT_DIR: String = "${PICTURE_DIR}${File.separator}ShortCut"
    @JvmField
    val HAIR_MATERIAL_DIR: String = "${PICTURE_DIR}${File.separator}HairMaterial"
    @JvmField
    val VIDEO_DIR = "${PathUtils.getExternalAppFilesPath()}${File.separator}Video"
    @JvmField
    val TEMP_FILE_DIR: String = "${PICTURE_DIR}${File.separator}TempFile"
    @JvmField
    val APK_DIR: String = "${PathUtils.getExternalAppFilesPath()}${File.separator}Apk"
    @JvmField
    val AI_PHOTO_DIR = "${PathUtils.getExternalAppFilesPath()}${File.separator}AIPhoto"
    @JvmField
    val AI_PHOTO_DOWNLOAD_DIR = "${AI_PHOTO_DIR}${File.separator}Download"

    /**
     * The download tree is rooted at the app's external data directory rather than its files
     * subdirectory. The folders below are nested inside it.
     */
    @JvmField
    val DOWNLOAD_DIR = "${PathUtils.getExternalAppDataPath()}${File.separator}Download"
    @JvmField
    val DOWNLOAD_VIDEO_DIR = "${DOWNLOAD_DIR}${File.separator}Video"
    @JvmField
    val DOWNLOAD_PICTURE_DIR = "${DOWNLOAD_DIR}${File.separator}Picture"
    @JvmField
    val DOWNLOAD_APK_DIR = "${DOWNLOAD_DIR}${File.separator}Apk"

    @JvmField
    val CALL_SHOW_DIR = "${DOWNLOAD_VIDEO_DIR}${File.separator}CallShow"
    /**
     * The folder name is used exactly as written. Changing the string moves where wallpaper videos
     * are stored, and files already saved under the old name would no longer be found.
     */
    @JvmField
    val WALL_PAPER_DIR = "${DOWNLOAD_VIDEO_DIR}${File.separator}WallPager"
    @JvmField
    val AI_DM_VIDEO_DIR = "${DOWNLOAD_VIDEO_DIR}${File.separator}AIDMVideo"

    @JvmField
    val FRAMES_DIR = "${DOWNLOAD_DIR}${File.separator}frames"


    @JvmStatic
    fun getDownloadPictureDir(): String {
        return ensureDirectory(DOWNLOAD_PICTURE_DIR, true)
    }

    @JvmStatic
    val downloadApkDir: String
        get() = ensureDirectory(DOWNLOAD_APK_DIR, true)

    /**
     * Matches names ending in .webp, .jpg, .png or jpeg, ignoring case.
     */
    private fun isImageFile(file: File): Boolean {
        val fName = file.name
        return fName.endsWith(".webp", true) || fName.endsWith(".jpg", true) || fName.endsWith(".png", true) || fName.endsWith(
            "jpeg",
            true
        )
    }

    @JvmStatic
    val downloadVideoDir: String
        get() = ensureDirectory(DOWNLOAD_VIDEO_DIR, true)

    @JvmStatic
    val videoTemplateDir: String
        get() = ensureDirectory(VIDEO_TEMPLATE_DIR, false)

    @JvmStatic
    val tempFileDir: String
        get() = ensureDirectory(TEMP_FILE_DIR, false)

    /**
     * Uses the default isNomedia = false, so no .nomedia marker is written here.
     */
    @JvmStatic
    val aiPhotoDownloadDir: String
        get() = ensureDirectory(AI_PHOTO_DOWNLOAD_DIR)

    @JvmStatic
    fun getFileName(url: String): String? {
        return if (url.isEmpty()) null else url.substring(
            url.lastIndexOf("/") + 1
        )
    }

    @JvmStatic
    fun getFileSuffix(url: String): String? {
        val fullName = getFileName(url)
        // Callers must pass a non-empty url, because getFileName returns null for "" and the !!
        // then throws. The suffix keeps its dot: "x.mp4" gives ".mp4", and a name with no dot
        // gives null.
        return if (fullName!!.lastIndexOf(".") == -1) null else fullName.substring(
            fullName.lastIndexOf(".")
        )
    }

    /**
     * 确保目录存在（同名文件会被删除），可选创建 .nomedia
     */
    @JvmStatic
    fun ensureDirectory(
        dirPath: String,
        isNomedia: Boolean = false
    ): String {
        // A regular file at dirPath would stop the directory from being created, so it is deleted
        // first. The result of createOrExistsDir is not checked, so the path is returned even if
        // creation failed. The .nomedia file tells the media scanner to skip the folder. For
        // example, ".../Download/Picture" is returned as ".../Download/Picture/".
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(
                dirPath
            )) {
            FileUtils.delete(dirPath)
        }
        FileUtils.createOrExistsDir(dirPath)

        if (isNomedia) {
            FileUtils.createOrExistsFile("$dirPath${File.separator}.nomedia")
        }
        return dirPath + File.separator
    }

    /**
     * 获取 frames 目录
     */
    @JvmStatic
    fun getFramesDir(): String {
        return ensureDirectory(FRAMES_DIR, true)
    }

    /**
     * 获取拨号秀视频目录
     */
    fun getCallShowUserDir(userId: Long): String {
        // Each user gets a subfolder with a .nomedia marker. For example, userId 42 gives
        // CALL_SHOW_DIR/42/.
        return ensureDirectory(CALL_SHOW_DIR + File.separator + userId, true)
    }

    fun getWallPaperUserDir(userId: Long): String {
        return ensureDirectory(WALL_PAPER_DIR + File.separator + userId, true)
    }

    @JvmStatic
    fun getRingtoneAudioPath(videoId: Long, userId: Long): String {
        // The id follows the prefix with no separator. For videoId 5 and userId 42 this gives
        // ".../CallShow/42/ringtone_audio5.aac". Creating the user folder is a side effect of this
        // call.
        return getCallShowUserDir(userId) + "ringtone_audio" + videoId + ".aac"
    }

    @JvmStatic
    fun getVideoPath(videoId: Long, userId: Long): String {
        // This path goes under the wallpaper tree, not the call-show tree. For videoId 5 the file
        // name is "video_5.mp4".
        return getWallPaperUserDir(userId) + "video_" + videoId + ".mp4"
    }

    @JvmStatic
    fun getRingtoneVideoPath(videoId: Long, userId: Long): String {
        return getCallShowUserDir(userId) + "ringtone_video" + videoId + ".mp4"
    }

    /**
     * 获取文件扩展名
     *
     * @param url 链接
     */
    @JvmStatic
    fun getFileExtension(url: String): String? {
        val fullName = getFileName(url)
        // Returns the extension without its dot, taken after the last dot: "a.tar.gz" gives "gz".
        // It returns null for an empty url, an empty name or a name with no dot. A name that ends
        // in "." gives "".
        val index = if (fullName.isNullOrEmpty()) -1 else fullName.lastIndexOf(".")
        return if (index == -1) null else fullName!!.substring(index + 1)
    }

    @JvmStatic
    fun copyRawResource(
        @RawRes rawRes: Int,
        fileName: String
    ): String {
        // The copy goes into the internal files directory, not external storage. The copy result
        // is not checked, so the path is returned even if copying failed.
        val disPath =
            PathUtils.getInternalAppFilesPath() + File.separator + fileName
        ResourceUtils.copyFileFromRaw(rawRes, disPath)
        return disPath
    }

    /**
     * 获取视频模板文件路径，并确保其目录存在
     *
     * @param videoTemplateFilename 文件名
     * @return 目标路径
     */
    @JvmStatic
    fun getVideoTemplateFile(videoTemplateFilename: String): String {
        val desFilePath =
            ensureDirectory(VIDEO_TEMPLATE_DIR, false) + videoTemplateFilename
        // Removes a folder sitting at the file path and makes sure the parent folder exists. The
        // returned path has no trailing separator.
        if (FileUtils.isDir(desFilePath)) {
            FileUtils.delete(desFilePath)
        }
        // The file itself is not created. Creating the parent matters only when the file name
        // contains subfolders, such as "a/b.json".
        FileUtils.createOrExistsDir(File(desFilePath).parentFile)
        return desFilePath
    }

    /**
     * 获取用户脸部目录
     *
     * @param userId 用户ID
     */
    @JvmStatic
    fun getUserFaceDir(userId: Long): String {
        return ensureDirectory(FACE_DIR + File.separator + userId, false)
    }

    /**
     * Asset 转 Bytes
     */
    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        // The buffer size comes from available(), and a single read call fills it. An IOException
        // closes the stream and returns null. A null fileName throws a NullPointerException from
        // !!, which this catch does not handle.
        var content: ByteArray? = null
        var `is`: InputStream? = null
        var assets: AssetManager?
        try {
            assets = context.assets
            `is` = assets.open(fileName!!)
            val size = `is`.available()
            content = ByteArray(size)
            `is`.read(content)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
            runCatching { `is`?.close() }
            content = null
        }
        return content
    }

    /**
     * 拷贝Assets文件
     *
     * @param assetsFilePath 源文件路径
     * @param fileName       目的文件名
     */
    @JvmStatic
    fun copyAssetIfMissing(
        assetsFilePath: String,
        fileName: String
    ): String {
        val faceDirectoryPath =
            PathUtils.getInternalAppFilesPath() + File.separator + fileName

        // Copies only when the destination is missing, so an existing file is never refreshed from
        // assets. The path is returned whether or not the copy succeeded.
        if (!FileUtils.isFileExists(faceDirectoryPath)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath, faceDirectoryPath)
        }
        return faceDirectoryPath
    }

    /**
     * 获取Face文件
     *
     * @param userId 用户ID
     */
    @JvmStatic
    fun listUserFaces(userId: Long): List<File> {
        // The per-user face folder is created first if needed, so a user with no faces gets an
        // empty folder and an empty list. Only files whose names pass isImageFile are returned.
        val facesDir = getUserFaceDir(userId)
        return FileUtils.listFilesInDirWithFilter(facesDir) { file: File -> isImageFile(file) }
    }

    @JvmStatic
    val shortCutDir: String
        get() = ensureDirectory(SHORT_CUT_DIR, false)

    @JvmStatic
    fun copyFaceToUserDir(
        faceFile: File,
        userId: Long
    ): File {
        val newFilePath = getUserFaceDir(userId)
        // The target keeps the source file name: userId 3 and "a.png" give FACE_DIR/3/a.png. The
        // doubled separator is harmless to File.
        val newFile = File(newFilePath + File.separator + faceFile.name)
        // If the source file is missing, nothing is copied but the File is still returned. Callers
        // must check that it exists before using it.
        if (FileUtils.isFileExists(faceFile)) {
            FileUtils.copy(faceFile, newFile)
        }
        return newFile
    }

    @JvmStatic
    fun deleteFace(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    /**
     * 获取头发图片文件目录
     */
    @JvmStatic
    val hairMaterialDir: String
        get() = ensureDirectory(HAIR_MATERIAL_DIR, false)

    /**
     * 获取用户的 AIDMVideo 保存目录
     */
    @JvmStatic
    fun getAiDmVideoDir(userId: Long): String {
        // Per-user AIDMVideo folder under the downloaded-video tree, with a .nomedia marker.
        return ensureDirectory(AI_DM_VIDEO_DIR + File.separator + userId, true)
    }

    @JvmStatic
    fun clearTempFiles() {
        // Deletes the contents of TEMP_FILE_DIR but keeps the folder. It uses the raw constant, so
        // it never creates the directory.
        FileUtils.deleteAllInDir(TEMP_FILE_DIR)
    }
}
