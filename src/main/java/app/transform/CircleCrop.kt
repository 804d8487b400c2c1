package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import java.security.MessageDigest
import kotlin.math.min
import Qpphmh20mx.x30QjQ2_2
import hhhm2pQ.mmmxQ_2
import p33x3Q.P0p33_2

@Suppress("DEPRECATION")
class CircleCrop : P0p33_2(), TransformationHelper {
    @JvmField
    val id = CircleCrop::class.java.name

    override fun x3mP3xh(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(mmmxQ_2.xxxjQhQ2x))
    }

    override fun PP30mpxp(pool: x30QjQ2_2, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        // The square side is the shorter requested edge. For example, 300x200 gives a 200 square
        // with radius 100 centered at (100, 100).
        val width = min(outWidth, outHeight)
        val r = width / 2f
        // 将图片裁切成圆形
        val bitmap = pool.x30QjQ2(width, width, getConfig(toTransform))
        // Pixels outside the circle must stay transparent.
        bitmap.hasAlpha = true
        val source = obtainSourceBitmap(pool, toTransform)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(r, r, r, createShaderPaint(width, width, source))
        draw(canvas)
        // Only a source distinct from toTransform is passed to pool.Q0phxh.
        if (source != toTransform) {
            pool.Q0phxh(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCrop
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
