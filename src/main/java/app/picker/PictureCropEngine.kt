package app.picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops the picked image to the cropWidth : cropHeight frame (centred, scaled to that size) and writes it
 * to the destination the picker gives; the result reaches the picker's onActivityResult as a crop
 * would. A size of 0 keeps the whole image.
 */
class PictureCropEngine(private val cropWidth: Int, private val cropHeight: Int) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val source = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
            ?.let { applyExifOrientation(resolver, srcUri, it) }
        if (source == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        var out = source
        if (cropWidth > 0 && cropHeight > 0) {
            // The largest centred area with the frame's aspect ratio, then scaled to the frame.
            val w = minOf(source.width, source.height * cropWidth / cropHeight)
            val h = minOf(source.height, source.width * cropHeight / cropWidth)
            val area = Bitmap.createBitmap(source, (source.width - w) / 2, (source.height - h) / 2, w, h)
            out = Bitmap.createScaledBitmap(area, cropWidth, cropHeight, true)
        }
        resolver.openOutputStream(destinationUri)?.use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val result = Intent()
            .putExtra("output", destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, out.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, out.height)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, out.width.toFloat() / out.height)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }

    private fun applyExifOrientation(resolver: ContentResolver, uri: Uri, bitmap: Bitmap): Bitmap {
        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(-90f); matrix.postScale(-1f, 1f) }
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
