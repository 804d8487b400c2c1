/*
 * Crops a bitmap to a circle like CircleCrop, but shrinks the image so that it sits paddingPx
 * inside the circle's edge. A shader matrix scales the source by its shorter side and then shifts
 * it by the padding. paddingPx, computed once when the object is built, goes into the cache key,
 * equals and hashCode.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import java.security.MessageDigest
import kotlin.math.min
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

@Suppress("DEPRECATION")
class CircleCropWithPadding(padding: Float) : BitmapTransformation(), TransformationHelper {
    @JvmField
    val paddingPx = toPixels(padding)   // padding 转像素
    @JvmField
    val id = CircleCropWithPadding::class.java.name

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((id + paddingPx).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        val width = min(outWidth, outHeight)
        val bitmap = pool.get(width, width, getConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = obtainSourceBitmap(pool, toTransform)
        // Scales the source to leave paddingPx on each side. For example, width 200, padding 10 and
        // a 360-pixel source give 180 / 360 = 0.5.
        val scale = (width - paddingPx * 2) / min(source.width, source.height).toFloat()
        val canvas = Canvas(bitmap)
        val r = width / 2f
        Paint().apply {
            isAntiAlias = true
            isDither = true
            // With CLAMP, the area outside the scaled image repeats its edge pixels, so the
            // padding ring is filled with edge colors, not left transparent.
            val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // The translation comes after the scale, so the offset is in output pixels. The image
            // is not centered, so for a non-square source the longer side runs past the circle at
            // the right or bottom and is cut off.
            matrix.postTranslate(paddingPx.toFloat(), paddingPx.toFloat())
            shader.setLocalMatrix(matrix)
            setShader(shader)
        }.also {
            canvas.drawCircle(r, r, r, it)
        }
        draw(canvas)
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropWithPadding && other.paddingPx == paddingPx
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + paddingPx.hashCode()
    }
}
