/*
 * Opens PictureSelector screens for taking a photo or picking a single image or video, and turns
 * the first chosen LocalMedia into a local file path for the caller. Each entry method builds a
 * selector chain and hands it a callback object. The library later calls that callback's onResult.
 * The callback resolves content URIs to files, either inline or through resolveRealPath, and
 * checks that the file exists. It then calls resultBlock or shows a failure toast. No state is
 * shared, and resultBlock runs only after the picker returns, never during the entry call itself.
 */
package app.media

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import permission.NeedPermission
import toast.ToastUtils2

/**
 * File : PictureSelectorUtil
 * Description : 相册上传
 */
@SuppressLint("CheckResult")
object PictureSelectorUtil {

    @NeedPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Opens the camera directly for one photo, with no image engine or grid settings. The captured
     * item is handled by CameraImageCallback, which does its own URI-to-file conversion instead of
     * calling resolveRealPath.
     */
    fun startCamera(activity: Activity, resultBlock: (String) -> Unit) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
            .forResult(CameraImageCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(fragment: Fragment, resultBlock: (String) -> Unit) {
        // Fragment-hosted image picker with a four-column grid. Single selection with direct
        // return means tapping one picture ends the picker. The in-grid camera tile is hidden, so
        // only existing images can be chosen.
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.createEngine()).setMinSelectNum(1)
            .setImageSpanCount(4).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true).isPreviewImage(true)
            .isDisplayCamera(false).forResult(GalleryImageCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startVideoGallery(activity: Activity, resultBlock: (String, Long, Int, Int) -> Unit) {
        // Uses the same picker settings as the image gallery, but lists videos. VideoCallback
        // passes the path, duration, width and height to resultBlock.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo())
            .setImageEngine(PictureImageEngine.createEngine()).setMinSelectNum(1)
            .setImageSpanCount(4).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true).isPreviewImage(true)
            .isDisplayCamera(false).forResult(VideoCallback(resultBlock))
    }

    @NeedPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun startGallery(activity: Activity, resultBlock: (String) -> Unit) {
        // Activity overload of startGallery with the same options. Its ImagePathCallback follows
        // the same resolve-check-deliver steps as GalleryImageCallback.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.createEngine()).setMinSelectNum(1)
            .setImageSpanCount(4).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true).isPreviewImage(true)
            .isDisplayCamera(false).forResult(ImagePathCallback(resultBlock))
    }


    @NeedPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * isDisplayCamera(true) puts a camera entry inside the grid, so the user can either shoot or
     * pick. This is why CAMERA is among the listed permissions, unlike startGallery.
     */
    fun startCameraGallery(activity: Activity, resultBlock: (String) -> Unit) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.createEngine()).setMinSelectNum(1)
            .setImageSpanCount(4).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true).isPreviewImage(true)
            .isDisplayCamera(true).forResult(DisplayCameraImageCallback(resultBlock))
    }

    @NeedPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Fragment version of startCameraGallery. The selection is delivered through
     * ImageFileCallback.
     */
    fun startCameraGallery(fragment: Fragment, resultBlock: (String) -> Unit) {
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.createEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true).isPreviewImage(true)
            .isDisplayCamera(true).forResult(ImageFileCallback(resultBlock))
    }

    ///////////////////////////////////////////////////////////////////////////
    // Result callbacks
    ///////////////////////////////////////////////////////////////////////////


    class CameraImageCallback internal constructor(private val resultBlock: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Three cases end in the same toast: a null or empty result, a content URI that uri2File
         * cannot map to a file, and a path whose file does not exist.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            // availablePath can be either a content URI or a plain file path. Only the content
            // form is converted below.
            var path: String? = result[0].availablePath
            if (PictureMimeType.isContent(path)) {
                val file = UriUtils.uri2File(Uri.parse(path))
                if (file == null) {
                    ToastUtils2.showToast("图片获取失败")
                    return
                }
                path = file.absolutePath
            }
            // The check is repeated after conversion, so a plain path pointing at a deleted file
            // is still rejected.
            if (FileUtils.isFileExists(path)) {
                resultBlock(path!!)
            } else {
                ToastUtils2.showToast("图片获取失败")
            }
        }

        /**
         * Leaving the camera without a photo calls neither resultBlock nor the toast, so the
         * caller gets no signal at all.
         */
        override fun onCancel() {

        }
    }

    class GalleryImageCallback internal constructor(private val resultBlock: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Every failure, including an empty list, a null from resolveRealPath or a missing file,
         * falls through to the single toast after the if block.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val media = result[0]
                val path = resolveRealPath(media)
                if (FileUtils.isFileExists(path)) {
                    resultBlock(path!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    class ImageFileCallback internal constructor(private val resultBlock: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Same steps as GalleryImageCallback: take the first item, resolve it, and deliver the
         * path only if the file exists.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val media = result[0]
                val path = resolveRealPath(media)
                if (FileUtils.isFileExists(path)) {
                    resultBlock(path!!)
                    return
                }

            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    class VideoCallback internal constructor(private val resultBlock: (String, Long, Int, Int) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Beyond an existing file, a video must report duration > 0. For example, an item with
         * width 1920, height 1080 and duration 0 gets the video failure toast instead of reaching
         * resultBlock.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val media = result[0]
                val path = resolveRealPath(media)
                if (FileUtils.isFileExists(path)) {
                    // result[0] is the same item as media. Width and height are passed on as
                    // reported, without any range check.
                    val duration = result[0].duration
                    val width = result[0].width
                    val height = result[0].height
                    if (duration > 0) {
                        resultBlock(path!!, duration, width, height)
                        return
                    }
                }
            }
            ToastUtils2.showToast("视频获取失败")
        }

        override fun onCancel() {

        }
    }

    class ImagePathCallback internal constructor(private val resultBlock: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Used by the Activity form of startGallery. Its failure handling is the same as in the
         * other image callbacks.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val media = result[0]
                val path = resolveRealPath(media)
                if (FileUtils.isFileExists(path)) {
                    resultBlock(path!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    class DisplayCameraImageCallback internal constructor(private val resultBlock: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Used by the Activity form of startCameraGallery, so the item may be a fresh capture from
         * the grid's camera entry as well as an existing image.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                val media = result[0]
                val path = resolveRealPath(media)
                if (FileUtils.isFileExists(path)) {
                    resultBlock(path!!)
                    return
                }
            }
            ToastUtils2.showToast("图片获取失败")
        }

        override fun onCancel() {

        }
    }

    /**
     * Resolves a content URI to a file path; returns null when no usable file is found.
     */
    fun resolveRealPath(media: LocalMedia): String? {
        var path = media.availablePath
        if (PictureMimeType.isContent(path)) {
            val file = UriUtils.uri2File(Uri.parse(path))
                ?: return null
            path = file.absolutePath
        }
        // Plain paths as well as converted ones must pass the FileUtils.isFileExists check;
        // otherwise null is returned, and the callbacks treat that as a failure.
        return if (FileUtils.isFileExists(path)) {
            path
        } else {
            null
        }
    }
}
