package app.transform

import Qpphmh20mx.x30QjQ2_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import hhhm2pQ.mmmxQ_2
import p33x3Q.P0p33_2
import java.security.MessageDigest

class RoundedCorners(corner: Float) : P0p33_2(), Transformation {

    private val radius = dpToPx(corner)
    private val cacheKey = RoundedCorners::class.java.name

    override fun PP30mpxp(pool: x30QjQ2_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Output matches the input's size; outWidth and outHeight are not used for it here.
        val bitmap = pool.x30QjQ2(toTransform.width, toTransform.height, getBitmapConfig(toTransform))
        bitmap.setHasAlpha(true)
        val source = getSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        val paint = createBitmapPaint(source)
        val rectF = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        afterDraw(canvas)
        // The paint draws from source, so source is released only after drawing, and only when it
        // is a separate bitmap from toTransform.
        if (source != toTransform) {
            pool.Q0phxh(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean = other is RoundedCorners

    override fun hashCode(): Int = cacheKey.hashCode()

    override fun x3mP3xh(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey.toByteArray(mmmxQ_2.xxxjQhQ2x))
    }
}
