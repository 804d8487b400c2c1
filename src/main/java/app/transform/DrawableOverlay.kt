/*
 * Glide transformation that draws a drawable across the whole output and then blends the scaled
 * source image onto it with a Porter-Duff mode. With the default SRC_IN the source shows only
 * where the drawable left opaque pixels, so the drawable acts as a mask for the image's shape.
 */
package app.transform

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.lang.ref.SoftReference
import java.security.MessageDigest

class DrawableOverlay(
    private val drawable: Drawable, private val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
) : BitmapTransformation(), Transformation {

    private val cacheKey = DrawableOverlay::class.java.name
    private val drawableRef: SoftReference<Drawable>

    init {
        this.drawableRef = SoftReference(drawable)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(outWidth, outHeight, getBitmapConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = getSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        // If the soft reference has been cleared, both calls are skipped and the source is blended
        // onto an empty bitmap; under SRC_IN that leaves the result fully transparent.
        drawableRef.get()?.setBounds(0, 0, outWidth, outHeight)
        drawableRef.get()?.draw(canvas)
        // Blend the source onto the drawn drawable with the configured mode
        canvas.drawBitmap(
            source,
            createScaleMatrix(outWidth, outHeight, source.width, source.height),
            createPaintWithColor().apply { xfermode = PorterDuffXfermode(mode) })
        afterDraw(canvas)
        if (source != toTransform) {
            pool.put(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is DrawableOverlay && other.drawable == drawable && other.mode == mode

    override fun hashCode(): Int = 31 * (31 * cacheKey.hashCode() + drawable.hashCode()) + mode.hashCode()

    /**
     * The key is built from the drawable's hashCode and the mode name, matching the two fields
     * that equals compares.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((cacheKey + drawable.hashCode() + mode.name).toByteArray(Key.CHARSET))
    }
}
