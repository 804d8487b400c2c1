/*
 * Glide transformation that rounds each corner of an image with its own radius. The four dp values
 * become pixel radii once, at construction, and transform fills a path with those corners using a
 * paint that draws from the source. The output keeps the width and height of the input bitmap.
 */
package app.transform

import app.util.ViewUtils.dpToPx
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class PerCornerRoundedCorners(leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float) : BitmapTransformation(), Transformation {

    // x/y radius pairs in Path.addRoundRect order
    private val radii = FloatArray(8).apply {
        // Each corner takes an x and a y radius of the same value, so corners are circular;
        // bottom-right fills slots 4 and 5 before bottom-left in 6 and 7, unlike the constructor's
        // argument order.
        this[0] = dpToPx(leftTop).toFloat()
        this[1] = dpToPx(leftTop).toFloat()
        this[2] = dpToPx(rightTop).toFloat()
        this[3] = dpToPx(rightTop).toFloat()
        this[4] = dpToPx(rightBottom).toFloat()
        this[5] = dpToPx(rightBottom).toFloat()
        this[6] = dpToPx(leftBottom).toFloat()
        this[7] = dpToPx(leftBottom).toFloat()
    }
    private val cacheKey = PerCornerRoundedCorners::class.java.name

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(toTransform.width, toTransform.height, getBitmapConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = getSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        val paint = createBitmapPaint(source)
        val rectF = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        val path = Path()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // The paint draws from source, so it goes to pool.put only after drawPath, and only
        // when it differs from toTransform.
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    /**
     * Arrays compare by identity, so contentEquals and contentHashCode are needed for two
     * instances with the same radii to match in Glide's cache.
     */
    override fun equals(other: Any?): Boolean =
        other is PerCornerRoundedCorners && radii.contentEquals(other.radii)

    override fun hashCode(): Int = 31 * cacheKey.hashCode() + radii.contentHashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // contentToString yields text like "[8.0, 8.0, ...]", so every radius feeds the disk cache
        // key.
        messageDigest.update(cacheKey.toByteArray(Key.CHARSET))
        messageDigest.update(radii.contentToString().toByteArray(Key.CHARSET))
    }
}
