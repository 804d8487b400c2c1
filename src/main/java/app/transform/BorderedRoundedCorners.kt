/*
 * Glide transformation that clips an image to rounded corners and strokes a one-colour border
 * along the edge. Corner and border sizes are converted from dp once, at construction. transform
 * paints the source into a rounded rect of the output size, strokes the border on top, then
 * returns any intermediate source bitmap to the pool.
 */
package app.transform

import app.util.ViewUtils.dpToPx
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BorderedRoundedCorners(corner: Float, borderWidth: Float, private val borderColor: Int) : BitmapTransformation(), Transformation {

    private val radius = dpToPx(corner)
    private val borderWidth = dpToPx(borderWidth)
    private val cacheKey = BorderedRoundedCorners::class.java.name

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val bitmap = pool.get(outWidth, outHeight, getBitmapConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = getSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        val paint = createShaderPaint(outWidth, outHeight, source)
        val rectF = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        val borderPaint = createPaint(borderWidth.toFloat(), borderColor)
        // Inset by half the stroke so the border stays inside the bitmap
        val borderRectF = RectF(
            borderWidth / 2f,
            borderWidth / 2f,
            outWidth.toFloat() - borderWidth / 2f,
            outHeight.toFloat() - borderWidth / 2f
        )
        // The corner radius shrinks by half the stroke to match the inset, so the border's outer
        // edge follows the filled corner; e.g. radius 12 and width 4 give a path radius of 10 at
        // an offset of 2.
        canvas.drawRoundRect(
            borderRectF, radius - borderWidth / 2f, radius - borderWidth / 2f, borderPaint
        )
        afterDraw(canvas)
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean = other is BorderedRoundedCorners &&
        other.radius == radius && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = listOf(cacheKey, radius, borderWidth, borderColor).hashCode()

    /**
     * The key string holds all three settings, so two borders differing only in colour get
     * separate disk cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$cacheKey($radius,$borderWidth,$borderColor)".toByteArray(Key.CHARSET))
    }
}
