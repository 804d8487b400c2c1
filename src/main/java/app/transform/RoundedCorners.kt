/*
 * Glide transformation that clips an image to one uniform corner radius, given in dp and converted
 * at construction. transform fills a rounded rect the size of the input with a paint drawn from
 * the source and returns any intermediate source bitmap to the pool.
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

class RoundedCorners(corner: Float) : BitmapTransformation(), Transformation {

    private val radius = dpToPx(corner)
    /**
     * The radius is part of the key, so hashCode and the disk cache key both change with it; e.g.
     * a radius of 24 appends 24 to the class name.
     */
    private val cacheKey = RoundedCorners::class.java.name + radius

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(toTransform.width, toTransform.height, getBitmapConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = getSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        val paint = createBitmapPaint(source)
        val rectF = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        afterDraw(canvas)
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean = other is RoundedCorners && other.radius == radius

    override fun hashCode(): Int = cacheKey.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey.toByteArray(Key.CHARSET))
    }
}
