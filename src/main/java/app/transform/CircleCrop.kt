/*
 * Crops a bitmap to a circle whose diameter is the shorter requested side, drawn into a square
 * pooled bitmap with transparent corners. Its key and equality have no parameters, so every
 * CircleCrop matches every other.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import java.security.MessageDigest
import kotlin.math.min
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

@Suppress("DEPRECATION")
class CircleCrop : BitmapTransformation(), TransformationHelper {
    @JvmField
    val id = CircleCrop::class.java.name

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        // For a 300 by 200 request, width is 200 and r is 100.
        val width = min(outWidth, outHeight)
        val r = width / 2f
        // 将图片裁切成圆形
        val bitmap = pool.get(width, width, getConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = obtainSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        // Centered at (r, r) with radius r, the circle touches all four edges of the square.
        canvas.drawCircle(r, r, r, createShaderPaint(width, width, source))
        draw(canvas)
        // Only a source distinct from toTransform is passed to pool.put.
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal because the class has no settings.
        return other is CircleCrop
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
