/*
 * Implements Unicorn image loading on Glide in two modes: loadImage decodes a bitmap
 * asynchronously and reports to the listener through BitmapTarget, while loadImageSync blocks
 * until the bitmap is ready.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import java.util.concurrent.ExecutionException

/**
 * 七鱼图片加载逻辑
 */
class ImageLoader(val context: Context) : UnicornImageLoader {
    override fun loadImage(
        uri: String?,
        width: Int,
        height: Int,
        listener: ImageLoaderListener?,
    ) {
        //ImageLoaderListener，用于在图片下载完毕后通知所有者。此操作将异步进行。

        val WIDTH = if (width <= 0) Target.SIZE_ORIGINAL else width
        // A width or height of zero or less becomes Target.SIZE_ORIGINAL, so Glide decodes that
        // dimension at source size instead of asking for a zero-sized bitmap.
        val HEIGHT = if (height <= 0) Target.SIZE_ORIGINAL else height

        //下载图片
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(BitmapTarget(WIDTH, HEIGHT, listener))
    }

    /**
     * Forwards Glide's success and failure callbacks to the optional listener; with a null
     * listener, the load still runs but no one is notified.
     */
    private class BitmapTarget(
        width: Int,
        height: Int,
        private val listener: ImageLoaderListener?,
    ) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            //ImageLoaderListener，用于在图片下载完毕后通知所有者。此操作将异步进行。
            listener?.onLoadComplete(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            listener?.onLoadFailed(RuntimeException("Image load failed"))
        }
    }

    /**
     * Unlike loadImage, width and height are not passed to Glide, and get() blocks until decoding
     * finishes or fails.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        try {
            return Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .submit()
                .get() as Bitmap?
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Reached only after an ExecutionException or InterruptedException, which is printed and
        // becomes a null result.
        return null
    }
}
