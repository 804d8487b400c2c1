package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Shared steps of the bitmap transformations in this package (config, software source, paints, canvas release). */
interface Transformation {

    /** The config of the output: the source's own, or ARGB_8888 when it has none or is a hardware bitmap. */
    fun getBitmapConfig(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config
        return if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    }

    /** The source itself when it can be drawn from, else an ARGB_8888 copy taken from the pool (the caller puts it back). */
    fun getSourceBitmap(pool: BitmapPool, bitmap: Bitmap): Bitmap {
        if (getBitmapConfig(bitmap) == bitmap.config) return bitmap
        val copy = pool.get(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(copy).drawBitmap(bitmap, 0f, 0f, null)
        return copy
    }

    /** A paint whose shader fills a width x height box with the bitmap, scaled to cover it and centred. */
    fun createShaderPaint(width: Int, height: Int, bitmap: Bitmap): Paint {
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val scale = maxOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        shader.setLocalMatrix(Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        })
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { this.shader = shader }
    }

    /** A stroke paint of the given width and colour. */
    fun createBorderPaint(width: Float, color: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = width
        this.color = color
    }

    /** Lets the canvas drop its bitmap once drawing is done. */
    fun draw(canvas: Canvas) = canvas.setBitmap(null)

    /** The same as [createBorderPaint]. */
    fun createPaint(width: Float, color: Int): Paint = createBorderPaint(width, color)

    /** A paint drawing the bitmap at its own size. */
    fun createBitmapPaint(bitmap: Bitmap): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /** A fill paint of one colour. */
    fun createColorPaint(color: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    /** A smooth (filtered) paint for drawing bitmaps. */
    fun createPaintWithColor(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    fun createPaintForInteger(): Paint = createPaintWithColor()

    /** Scales a srcWidth x srcHeight bitmap to cover outWidth x outHeight, centred. */
    fun createScaleMatrix(outWidth: Int, outHeight: Int, srcWidth: Int, srcHeight: Int): Matrix = Matrix().apply {
        val scale = maxOf(outWidth / srcWidth.toFloat(), outHeight / srcHeight.toFloat())
        setScale(scale, scale)
        postTranslate((outWidth - srcWidth * scale) / 2f, (outHeight - srcHeight * scale) / 2f)
    }

    fun computeMatrix(outWidth: Int, outHeight: Int, srcWidth: Int, srcHeight: Int): Matrix =
        createScaleMatrix(outWidth, outHeight, srcWidth, srcHeight)

    /** The same as [draw]. */
    fun afterDraw(canvas: Canvas) = draw(canvas)
}
