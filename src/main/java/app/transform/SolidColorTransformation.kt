package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import java.security.MessageDigest
import Qpphmh20mx.x30QjQ2_2
import hhhm2pQ.mmmxQ_2
import p33x3Q.P0p33_2

class SolidColorTransformation(@JvmField val color: Int) : P0p33_2(), TransformationHelper {
    @JvmField
    val id = SolidColorTransformation::class.java.name

    override fun x3mP3xh(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(mmmxQ_2.xxxjQhQ2x))
    }

    override fun PP30mpxp(pool: x30QjQ2_2, toTransform: Bitmap,
                          outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.x30QjQ2(toTransform.width,
                toTransform.height, getConfig(toTransform))
        // Marked as having alpha so a translucent source or color keeps its transparency.
        bitmap.hasAlpha = true
        // 添加背景
        val canvas = Canvas(bitmap)
        val source = obtainSourceBitmap(pool, toTransform)
        val paint = createPaintFromBitmap(source)
        // The rect spans the source's own size; the output keeps toTransform's dimensions and does
        // not use outWidth or outHeight.
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRect(rect, paint)
        // 绘制颜色
        canvas.drawColor(color)
        draw(canvas)
        if (source != toTransform) {
            pool.Q0phxh(source)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is SolidColorTransformation
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
