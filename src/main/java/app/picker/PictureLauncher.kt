/*
 * Opens the PictureSelector gallery with this program's image, video, crop and compress engines,
 * and checks file sizes against a limit. Both launchPicker overloads pack their arguments into a
 * PictureParams with select mode 1 and pass it to startPicker. startPicker reads its settings from
 * that object and delivers the picked media to its result listener. isSizeWithinLimit is
 * independent of the picker calls.
 */
package app.picker

import android.content.Context
import app.media.PictureImageEngine
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.ValueOf

/**
 * Sets no filter or limit-tips listener, so both stay null in the params.
 */
fun Context.launchPicker(cropWidth: Int, cropHeight: Int, maxSelect: Int, resultCallbackListener: OnResultCallbackListener<LocalMedia>) {
    startPicker(PictureParams.Builder(this)
            .withCropWidth(cropWidth)
            .withCropHeight(cropHeight)
            .withMaxSelect(maxSelect)
            .withResultCallbackListener(resultCallbackListener)
            .withSelectMode(1)
            .build())
}

/**
 * Kotlin picks this overload over the Context one when the receiver is statically an
 * AppCompatActivity; the body is the same.
 */
fun AppCompatActivity.launchPicker(cropWidth: Int, cropHeight: Int, maxSelect: Int, resultCallbackListener: OnResultCallbackListener<LocalMedia>) {
    startPicker(PictureParams.Builder(this)
            .withCropWidth(cropWidth)
            .withCropHeight(cropHeight)
            .withMaxSelect(maxSelect)
            .withResultCallbackListener(resultCallbackListener)
            .withSelectMode(1)
            .build())
}

/**
 * Scales both sizes to the unit that fits byteSize, rounding byteSize to two decimals first. For
 * example, 1536 and 2048 become 1.50 and 2.0 KB, so the result is true.
 */
fun isSizeWithinLimit(byteSize: Long, maxSize: Long): Boolean {
    // A negative size is treated as within the limit.
    if (byteSize < 0) return true
    return when {
        byteSize < 1024 -> ValueOf.toDouble(String.format("%.2f", byteSize / 1.0)) < (maxSize / 1.0)
        byteSize < 1024 * 1024 -> ValueOf.toDouble(String.format("%.2f", byteSize / 1024.0)) < (maxSize / 1024.0)
        // The test is a strict less-than, so equal sizes return false, e.g. 2 MB against a 2 MB
        // limit.
        byteSize < 1024 * 1024 * 1024 -> ValueOf.toDouble(String.format("%.2f", byteSize / (1024.0 * 1024))) < (maxSize / (1024.0 * 1024))
        else -> ValueOf.toDouble(String.format("%.2f", byteSize / (1024.0 * 1024 * 1024))) < (maxSize / (1024.0 * 1024 * 1024))
    }
}

/**
 * Null filter or tips listeners from the params are passed to the selector unchanged.
 */
fun startPicker(builder: PictureParams) {
    PictureSelector
            .create(builder.context)
            .openGallery(builder.selectMode)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(PictureImageEngine.getInstance())
            .setVideoPlayerEngine(PictureVideoEngine())
            .setCropEngine(PictureCropEngine(builder.cropWidth, builder.cropHeight))
            .setCompressEngine(PictureCompressEngine())
            .setSelectFilterListener(builder.selectFilterListener)
            .setSelectLimitTipsListener(builder.selectLimitTipsListener)
            .isUseSystemVideoPlayer(false)
            .setSelectionMode(2)
            .setLanguage(-1)
            .isWithSelectVideoImage(true)
            .isPreviewFullScreenMode(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .isPreviewVideo(false)
            .isMaxSelectEnabledMask(false)
            .isDirectReturnSingle(false)
            .setMaxSelectNum(builder.maxSelect)
            .setMaxVideoSelectNum(1)
            .setRecyclerAnimationMode(2)
            .isGif(true)
            .forResult(builder.resultCallbackListener)
}
