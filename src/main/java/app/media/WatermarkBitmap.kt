/*
 * Loads a source image and a watermark from file paths and scales the watermark to the source
 * width divided by 2.6, keeping its aspect ratio. It draws the watermark fully opaque, 10 px in
 * from the bottom-right corner, then recycles the scaled copy.
 */
package app.media

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

object WatermarkBitmap {
   fun createWatermarkedBitmap(
      srcImageDesPath: String,
      watermarkDesPath: String
   ): Bitmap {
      val watermarkedImage = ImageUtils.getBitmap(srcImageDesPath)
      val waterMark = ImageUtils.getBitmap(watermarkDesPath)
      // Example: for a 1300-px-wide source, a 200×100 watermark becomes 500×250 and is drawn at x
      // = 1300 − 500 − 10 = 790.
      val watermarkedWidth = watermarkedImage.width / 2.6f
      val scale = watermarkedWidth / waterMark.width
      val watermarkedHeight = waterMark.height * scale
      val out = ImageUtils.scale(
         waterMark,
         watermarkedWidth.toInt(),
         watermarkedHeight.toInt()
      )
      val alpha = 255
      val result = ImageUtils.addImageWatermark(
         watermarkedImage, out,
         watermarkedImage.width - out.width - 10,
         watermarkedImage.height - out.height - 10, alpha
      )
      out.recycle()
      return result
   }
}
