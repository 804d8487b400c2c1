package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Shader
import app.util.ViewUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** The same steps as [Transformation] under the names the other transformations of this package call. */
interface TransformationHelper : Transformation {

    fun getConfig(bitmap: Bitmap): Bitmap.Config = getBitmapConfig(bitmap)

    fun obtainSourceBitmap(pool: BitmapPool, bitmap: Bitmap): Bitmap = getSourceBitmap(pool, bitmap)

    /** A paint drawing the bitmap at its own size. */
    fun createPaintFromBitmap(bitmap: Bitmap): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    fun toPixels(dp: Float): Int = ViewUtils.dpToPx(dp)
}
