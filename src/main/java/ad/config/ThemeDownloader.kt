/*
 * Fetches a theme's details from the server and fills a WiThemeConvertInfo with local image paths.
 * It downloads and unpacks the theme's zip archive into a local Theme folder when that folder is
 * missing. downloadTheme shows a loading state around the request and hands the detail to
 * processThemeDetail, which builds the convert info, copies the author data, and either reuses the
 * existing folder or downloads the archive first. prepareThemeImages then sorts the unpacked files
 * into the convert info's fields, and its Boolean result reaches ThemeDownloadCallback.onReady.
 * Request failures go to onError instead.
 */
package ad.config

import android.content.Context
import app.settings.ImagePathHelper
import mvp.BaseView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeDetailInfo
import app.battery.FileDownloader
import http.HttpClient
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipFile

object ThemeDownloader {
    fun downloadTheme(
        context: Context,
        mView: BaseView,
        themeId: String?,
        callback: ThemeDownloadCallback,
    ) {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to the
        // view's lifecycle. Both handlers hide the loading state again.
        mView.showLoading("加载中")
        HttpClient.get("open/widget/theme/get/$themeId").asClass(WiThemeDetailInfo::class.java)
            .to(RxLife.toMain(mView.bindLifecycleOwner()))
            .subscribe({ wiThemeDetailInfo: WiThemeDetailInfo ->
                onThemeDetailLoaded(
                    mView,
                    context,
                    themeId,
                    callback,
                    wiThemeDetailInfo,
                )
            }) { throwable: Throwable ->
                onThemeDetailError(
                    mView,
                    callback,
                    throwable,
                )
            }
    }

    private fun onThemeDetailLoaded(
        mView: BaseView,
        context: Context,
        themeId: String?,
        callback: ThemeDownloadCallback,
        wiThemeDetailInfo: WiThemeDetailInfo,
    ) {
        mView.hideLoading()
        processThemeDetail(context, wiThemeDetailInfo, themeId, callback)
    }

    private fun onThemeDetailError(
        mView: BaseView,
        callback: ThemeDownloadCallback,
        throwable: Throwable,
    ) {
        mView.hideLoading()
        // Only the throwable's message is passed on, and it may be null.
        callback.onError(throwable.message)
    }

    fun processThemeDetail(
        context: Context,
        wiThemeDetailInfo: WiThemeDetailInfo,
        themeId: String?,
        callback: ThemeDownloadCallback,
    ) {
        val detailImage = wiThemeDetailInfo.detailImage
        // Only a non-blank detailImage ending in .zip, ignoring case, is accepted. Otherwise a
        // toast is shown and the callback is not called.
        if (detailImage.isNullOrBlank() || !detailImage.lowercase(Locale.getDefault()).endsWith(".zip")) {
            ToastUtils.showShort("接口数据错误")
            return
        } else if (detailImage.contains("http") || detailImage.contains("https")) {
            // Local folder is named after the archive file without its extension
            val substring = detailImage.substring(
                detailImage.lastIndexOf("/") + 1,
                detailImage.lastIndexOf("."),
            )
            // For a detailImage ending in /theme1.zip the substring is theme1. The local folder is
            // then Theme/theme1, and the same folder name is passed to the downloader.
            val realPath = ImagePathHelper.getLocalPath(context, detailImage, "Theme/$substring")
            // When the path exists, prepareThemeImages runs with isUnZip true and reads the sort
            // folder beside it instead of downloading.
            val exists = FileUtils.isFileExists(realPath)
            val wiThemeConvertInfo = WiThemeConvertInfo().apply {
                detailType = wiThemeDetailInfo.detailType
                wallpaperType = wiThemeDetailInfo.wallpaperType
                id = wiThemeDetailInfo.id
                categoryId = wiThemeDetailInfo.categoryId
                authorDesc = wiThemeDetailInfo.authorDesc
            }
            // The convert info is fully built before the branch, so the download path and the
            // existing-folder path report the same object.
            copyUserInfo(wiThemeDetailInfo, wiThemeConvertInfo)
            wiThemeConvertInfo.componentImages = wiThemeDetailInfo.componentImages
            if (!exists) {
                // The downloaded file's path goes to notifyThemeReady, which unpacks it into the
                // directory that holds it.
                FileDownloader.download(context, "Theme/$substring", detailImage) { path: String? ->
                    notifyThemeReady(wiThemeConvertInfo, callback, themeId, wiThemeDetailInfo, path)
                }
                return
            } else {
                callback.onReady(
                    prepareThemeImages(true, realPath, wiThemeConvertInfo),
                    wiThemeConvertInfo,
                    themeId,
                    wiThemeDetailInfo,
                )
                return
            }
        } else {
            // A zip path without http in it is dropped silently, with no toast and no callback.
            return
        }
    }

    private fun notifyThemeReady(
        wiThemeConvertInfo: WiThemeConvertInfo,
        callback: ThemeDownloadCallback,
        themeId: String?,
        wiThemeDetailInfo: WiThemeDetailInfo,
        realPath: String?,
    ) {
        callback.onReady(
            prepareThemeImages(false, realPath, wiThemeConvertInfo),
            wiThemeConvertInfo,
            themeId,
            wiThemeDetailInfo,
        )
    }

    /**
     * When isUnZip is true, files are read from the sort folder in the directory of realPath. When
     * it is false, realPath is a zip that is checked and then unpacked into its own directory. The
     * result is false when no files are found, when a cover folder is empty, or when an exception
     * is thrown while sorting.
     */
    fun prepareThemeImages(
        isUnZip: Boolean,
        realPath: String?,
        wiThemeConvertInfo: WiThemeConvertInfo,
    ): Boolean {
        val listFiles: List<File>
        val dir = FileUtils.getDirName(realPath)
        if (!isUnZip) {
            // Extraction is refused when any entry would land outside the target directory.
            if (!entriesStayInside(realPath, dir)) {
                return false
            }
            listFiles = ZipUtils.unzipFile(
                realPath,
                FileUtils.getDirName(realPath),
            )
        } else {
            listFiles = FileUtils.listFilesInDir("$dir/sort")
        }
        if (listFiles.isEmpty()) {
            return false
        }
        // Skip system metadata files, the sort folder and numbered cover images
        val themeFiles: MutableList<File> = ArrayList()
        for (file in listFiles) {
            val name = file.name
            // Single cover images such as coverImg1.png or coverImg2.webp are removed here. The
            // coverImg branch below is therefore reached by other names, such as a coverImg
            // folder.
            if (!name.startsWith("._")
                && !name.startsWith("sort")
                && !name.startsWith(".DS")
                && !name.matches("^coverImg\\d+\\.webp$".toRegex())
                && !name.matches("^coverImg\\d+\\.png$".toRegex())
            ) {
                themeFiles.add(file)
            }
        }
        try {
            for (file in themeFiles) {
                val fileName = file.name
                // The checks run in this order, so a name containing several keys goes to the
                // first one that matches. A later file with the same key overwrites the earlier
                // path.
                if (fileName.contains("bgImg")) {
                    wiThemeConvertInfo.bgImg = file.path
                } else if (fileName.contains("themePaper")) {
                    wiThemeConvertInfo.themePaper = file.path
                } else if (fileName.contains("bottomImg")) {
                    wiThemeConvertInfo.bottomImg = file.path
                } else if (fileName.contains("gaosiImg")) {
                    wiThemeConvertInfo.gaosiImg = file.path
                } else if (fileName.contains("coverImg")) {
                    // The coverImg entry is listed as a directory, and its files, minus .DS_
                    // entries, become the cover image list.
                    val coverImgList = FileUtils.listFilesInDir(file.path)
                    if (coverImgList.isNullOrEmpty()) {
                        return false
                    }
                    val coverFiles: MutableList<File> = ArrayList()
                    for (coverFile in coverImgList) {
                        if (!coverFile.name.startsWith(".DS_")) {
                            coverFiles.add(coverFile)
                        }
                    }
                    if (coverFiles.isEmpty()) {
                        return false
                    }
                    val coverPaths: MutableList<String> = ArrayList()
                    for (coverFile in coverFiles) {
                        coverPaths.add(coverFile.path)
                    }
                    wiThemeConvertInfo.coverImg = coverPaths
                } else {
                    // An unrecognised name only shows a toast; sorting continues and the result
                    // can still be true.
                    ToastUtils.showShort("配置字段命名错误。。。")
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns true without checking when either path is null. The base gets a trailing separator,
     * so a sibling such as Theme/abc2 is not counted as inside Theme/abc. An entry named ../x
     * resolves outside the base and fails the check. Any IOException while reading the archive
     * also yields false.
     */
    private fun entriesStayInside(zipPath: String?, destDir: String?): Boolean {
        if (zipPath == null || destDir == null) {
            return true
        }
        try {
            val base = File(destDir).canonicalPath + File.separator
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    if (!File(destDir, entry.name).canonicalPath.startsWith(base)) {
                        return false
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun copyUserInfo(
        wiThemeDetailInfo: WiThemeDetailInfo,
        wiThemeConvertInfo: WiThemeConvertInfo,
    ) {
        // A new WiItemUserInfo replaces any userInfo already set on the convert info.
        val wiItemUserInfo = WiItemUserInfo()
        wiItemUserInfo.name = wiThemeDetailInfo.name
        wiItemUserInfo.description = wiThemeDetailInfo.description
        wiItemUserInfo.authorName = wiThemeDetailInfo.authorName
        wiItemUserInfo.authorId = wiThemeDetailInfo.authorId
        wiItemUserInfo.authorAvatar = wiThemeDetailInfo.authorAvatar
        wiItemUserInfo.authorDesc = wiThemeDetailInfo.authorDesc
        wiItemUserInfo.useNum = wiThemeDetailInfo.useNum
        wiItemUserInfo.categoryId = wiThemeDetailInfo.categoryId
        wiThemeConvertInfo.userInfo = wiItemUserInfo
    }

    interface ThemeDownloadCallback {
        /**
         * prepared carries the result of prepareThemeImages and is false when the files could not
         * be unpacked or sorted.
         */
        fun onReady(
            prepared: Boolean,
            themeConvertInfo: WiThemeConvertInfo,
            themeId: String?,
            themeInfo: WiThemeDetailInfo,
        )

        fun onError(message: String?)
    }
}
