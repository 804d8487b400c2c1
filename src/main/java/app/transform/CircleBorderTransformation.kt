/*
 * Crops an image to a square of its shorter side and draws it as a disc ringed by a padding ring
 * and an outer border ring, for use as a Glide bitmap transformation. Widths are converted from dp
 * to pixels once at construction. Those pixel values plus the two colours drive equality, hashing
 * and the disk cache key, so Glide treats transformations with matching settings as the same.
 */
package app.transform

import app.util.ViewUtils.dpToPx as dpToPixels
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

/**
 * Transforms an image into a circular image, with a border around it.
 * @param borderWidth The width of the border
 * @param borderColor The color of the border
 */
class CircleBorderTransformation(
    borderWidth: Float, private val borderColor: Int,
    paddingWidth: Float, private val paddingColor: Int
) : BitmapTransformation(), Transformation {

    private val id = CircleBorderTransformation::class.java.name
    private val borderWidthPx = dpToPixels(borderWidth)
    private val paddingWidthPx = dpToPixels(paddingWidth)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val destMinEdge = Math.min(toTransform.width, toTransform.height)
        // For a 200x100 source, destMinEdge is 100 and r is 50; with a 4 px border and 2 px
        // padding, x is 6.
        val r = destMinEdge / 2f
        val x = borderWidthPx + paddingWidthPx
        // allocate new bitmap
        val outBitmap =
            pool.get(destMinEdge, destMinEdge, getBitmapConfig(toTransform))
        outBitmap.setHasAlpha(true)
        // get source bitmap
        val inputBitmap = getSourceBitmap(pool, toTransform)
        val shaderPaint = createShaderPaint(destMinEdge - 2 * x, destMinEdge - 2 * x, inputBitmap)
        val canvas = Canvas(outBitmap)
        // The image disc gets radius r - x + 1, which is 45 in the example, one pixel past the
        // inner edge of the padding area so no gap shows under the rings.
        canvas.drawCircle(r, r, r - x + 1, shaderPaint)
        val borderPaint = createBorderPaint(borderWidthPx.toFloat(), borderColor)
        // Each ring of width w is centred w/2 inside its outer edge: the border at radius 48 spans
        // 46 to 50, and the padding ring at 45 spans 44 to 46.
        canvas.drawCircle(r, r, r - borderWidthPx / 2f, borderPaint)
        val paddingPaint = createBorderPaint(paddingWidthPx.toFloat(), paddingColor)
        canvas.drawCircle(r, r, r - borderWidthPx - paddingWidthPx / 2f, paddingPaint)
        draw(canvas)
        // Only a separate bitmap from getSourceBitmap goes back to the pool, since the caller
        // still owns toTransform.
        if (inputBitmap != toTransform) {
            pool.put(inputBitmap)
        }
        return outBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransformation &&
            other.borderWidthPx == borderWidthPx && other.borderColor == borderColor &&
            other.paddingWidthPx == paddingWidthPx && other.paddingColor == paddingColor
    }

    override fun hashCode(): Int {
        return listOf(id, borderWidthPx, borderColor, paddingWidthPx, paddingColor).hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "$id-$borderWidthPx-$borderColor-$paddingWidthPx-$paddingColor".toByteArray(Key.CHARSET)
        )
    }
}
