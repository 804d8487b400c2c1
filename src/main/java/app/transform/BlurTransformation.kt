/*
 * Blurs a Glide-supplied bitmap with RenderScript's intrinsic blur and draws it into a pooled
 * bitmap of the requested output size. The radius is checked first, before any bitmap is taken
 * from the pool. The blur writes its output back into the source bitmap, which is then scaled onto
 * the result through a matrix. The cache key, equals and hashCode all depend only on blurRadius,
 * so two instances with the same radius share cached results.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSIllegalArgumentException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.lang.ref.SoftReference
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Creates a blurred version of an image without downscaling.
 */
class BlurTransformation(context: Context,
                         @JvmField val blurRadius: Float) : BitmapTransformation(), TransformationHelper {
    /**
     * Held softly, so get() can return null once the context has been cleared.
     */
    @JvmField
    val contextRef: SoftReference<Context> = SoftReference(context)

    @JvmField
    val id = BlurTransformation::class.java.name

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 10f adds the text "10.0" after the class name, so each distinct radius gets its
        // own disk cache entry.
        messageDigest.update((id + blurRadius).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        // Checked on the Float value, so fractional radii within range are accepted.
        if (blurRadius <= 0f || blurRadius > 25f) {
            throw RSIllegalArgumentException("blurRadius out of range (0 < r <= 25).")
        }
        val result = pool.get(outWidth,
                outHeight, getConfig(toTransform))
        result.setHasAlpha(true)
        val source = obtainSourceBitmap(pool, toTransform)
        val canvas = Canvas(result)
        val context = contextRef.get()
        val renderScript = RenderScript.create(context?.applicationContext)
        // The output allocation takes the input's type, so it has the same size and four 8-bit
        // channels per pixel as the source.
        val inAllocation = Allocation.createFromBitmap(renderScript, source)
        val outAllocation = Allocation.createTyped(renderScript, inAllocation.type)
        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setRadius(blurRadius)
        blur.setInput(inAllocation)
        blur.forEach(outAllocation)
        // Overwrites the source pixels with the blurred ones; copyTo must run before outAllocation
        // is destroyed on the next line.
        outAllocation.copyTo(source)
        outAllocation.destroy()
        inAllocation.destroy()
        blur.destroy()
        renderScript.destroy()

        // The blur runs on the source at full size, and scaling to outWidth by outHeight happens
        // only in this draw.
        val matrix = computeMatrix(outWidth, outHeight, source.width, source.height)
        canvas.drawBitmap(source, matrix, createPaintForInteger())
        // A source other than toTransform goes back to the pool, and toTransform is left to the
        // caller.
        if (source != toTransform) {
            pool.put(source)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.blurRadius == blurRadius
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal instances hash alike.
        return 31 * id.hashCode() + blurRadius.hashCode()
    }
}
