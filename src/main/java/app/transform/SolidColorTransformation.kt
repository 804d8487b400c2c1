/*
 * Draws a bitmap at its own size and then paints a single color over the whole canvas. Glide's
 * requested output size is ignored. The color goes into the cache key, equals and hashCode.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class SolidColorTransformation(@JvmField val color: Int) : BitmapTransformation(), TransformationHelper {
    @JvmField
    val id = SolidColorTransformation::class.java.name

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((id + color).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        // Sized from toTransform, not from outWidth and outHeight.
        val bitmap = pool.get(toTransform.width,
                toTransform.height, getConfig(toTransform))
        bitmap.setHasAlpha(true)
        // 添加背景
        val canvas = Canvas(bitmap)
        val source = obtainSourceBitmap(pool, toTransform)
        val paint = createPaintFromBitmap(source)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        // The rectangle covers the full canvas, so the source fills it first.
        canvas.drawRect(rect, paint)
        // 绘制颜色
        canvas.drawColor(color)
        draw(canvas)
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is SolidColorTransformation && other.color == color
    }

    override fun hashCode(): Int {
        // The color int is added directly, so colors that differ give different hashes for the
        // same id.
        return 31 * id.hashCode() + color
    }
}
