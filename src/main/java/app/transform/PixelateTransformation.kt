/*
 * Pixelates an image by painting square blocks of one colour onto a new bitmap the same size as
 * the source. Each block's colour is taken from the source pixel at its centre. The block size is
 * converted from dp to pixels once, and that pixel size alone decides equality, hashing and the
 * disk cache key.
 */
package app.transform

import app.util.ViewUtils.dpToPx as dpToPixels
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class PixelateTransformation @JvmOverloads constructor(blockSize: Float = 1f) : BitmapTransformation(), Transformation {

    private val id = PixelateTransformation::class.java.name
    private val pixelSize = dpToPixels(blockSize)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // allocate new bitmap
        val outBitmap = pool.get(toTransform.width, toTransform.height, getBitmapConfig(toTransform))
        outBitmap.setHasAlpha(true)
        // get source bitmap
        val inputBitmap = getSourceBitmap(pool, toTransform)

        val canvas = Canvas(outBitmap)
        // i and j count blocks, not pixels, and run up to the requested output size; blocks past
        // the source edge are dropped by the check below.
        for (i in 0 until outWidth) {
            for (j in 0 until outHeight) {

                val x = i * pixelSize
                val y = j * pixelSize

                // Skips any block that would reach or pass an edge. With pixelSize 10 and a source
                // width of 100, x = 90 is skipped, so blocks cover only 0..90.
                if (x + pixelSize >= inputBitmap.width || y + pixelSize >= inputBitmap.height) continue

                // With pixelSize 10, the block at x = 20 takes its colour from column 25.
                val color = inputBitmap.getPixel((x + pixelSize / 2f).toInt(), (y + pixelSize / 2f).toInt())

                val colorPaint = createColorPaint(color)

                canvas.drawRect(RectF(x.toFloat(), y.toFloat(), (x + pixelSize).toFloat(), (y + pixelSize).toFloat()), colorPaint)
            }
        }

        // The intermediate bitmap is returned to the pool only when it differs from the caller's
        // input.
        if (inputBitmap != toTransform) {
            pool.put(inputBitmap)
        }

        return outBitmap
    }

    override fun equals(other: Any?): Boolean = other is PixelateTransformation && other.pixelSize == pixelSize

    override fun hashCode(): Int = 31 * id.hashCode() + pixelSize.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update((id + pixelSize).toByteArray(Key.CHARSET))
}
