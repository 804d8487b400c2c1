/*
 * Extension functions that start Glide loads into an ImageView. Each builds a RequestOptions from
 * a bitmap transform, most also set placeholder and error drawables, and then passes it to
 * Glide.with(context).load(source).apply(opts).into(view). The variants differ in their source
 * (URL string, GIF URL, resource id or any model), in whether disk caching is set to ALL and in
 * whether a cross-fade is added. Variants with a nullable receiver return early on null. The two
 * top-level wrappers at the end map a view-first call onto the extension form.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Loads the URL as a Drawable and reports success or failure to the optional listener. It sets no
 * disk cache strategy and no transition, so both stay at Glide's defaults.
 */
fun ImageView.loadImage(
    context: Context,
    url: String,
    loadRid: Int = 0,
    errorRid: Int = 0,
    transform: Transformation<Bitmap> = CenterCrop(),
    listener: RequestListener<Drawable>? = null
) {
    // CenterCrop always runs before the caller's transform, so with the default argument it is
    // applied twice. A zero id leaves the placeholder or error drawable unset.
    RequestOptions()
        .transform(CenterCrop(), transform)
        .placeholder(loadRid)
        .error(errorRid)
        .also { opts ->
            Glide.with(context)
                .load(url)
                .listener(listener)
                .apply(opts)
                .into(this)
        }
}

/**
 * asGif() makes Glide decode the source as an animated GIF, which is why this listener is typed on
 * GifDrawable and not on Drawable.
 */
fun ImageView.loadGifImage(
    context: Context,
    url: String,
    loadRid: Int = 0,
    errorRid: Int = 0,
    transform: Transformation<Bitmap> = CenterCrop(),
    listener: RequestListener<GifDrawable>? = null
) {
    // The suffix check ignores case, so "a.GIF" passes, but "a.gif?v=2" does not. In that case the
    // function returns without clearing or loading, and the view keeps whatever it showed before.
    if (!url.endsWith(".gif", true)) return
    // 清除以前的GIFDrawable加载
    Glide.with(context).clear(this)
    // bitmapTransform applies only the caller's transform, with no forced CenterCrop first as in
    // loadImage. DiskCacheStrategy.ALL caches both the source and the decoded result.
    RequestOptions.bitmapTransform(transform)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(loadRid)
        .error(errorRid)
        .also { opts ->
            Glide.with(context)
                .asGif()
                .load(url)
                .listener(listener)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(opts)
                .into(this)
        }
}

/**
 * Loads a drawable or raw resource by its id and not by a URL.
 */
fun ImageView.loadResourceImage(
    context: Context,
    @RawRes @DrawableRes resourceId: Int,
    loadRid: Int = 0,
    errorRid: Int = 0,
    transform: Transformation<Bitmap> = CenterCrop(),
    listener: RequestListener<Drawable>? = null
) {
    // Unlike the URL variants, this one sets no disk cache strategy and no cross-fade.
    RequestOptions.bitmapTransform(transform)
        .placeholder(loadRid)
        .error(errorRid)
        .also { opts ->
            Glide.with(context)
                .load(resourceId)
                .listener(listener)
                .apply(opts)
                .into(this)
        }
}

/**
 * The model is passed untouched to Glide's load(Any?), so it can be any source type Glide can
 * resolve. No placeholder, error drawable or listener can be set here.
 */
fun ImageView?.loadCropImage(
    context: Context,
    model: Any?,
    transform: Transformation<Bitmap> = CenterCrop()
) {
    // A null view makes the call a silent no-op: no request is started and nothing is reported.
    if (this == null) return
    RequestOptions.bitmapTransform(transform)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .also { opts ->
            Glide.with(context)
                .load(model)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(opts)
                .into(this)
        }
}

/**
 * Same as loadImage, except that the receiver and URL may be null, caching is ALL, a cross-fade is
 * added and there is no forced CenterCrop.
 */
fun ImageView?.loadImageSimple(
    context: Context,
    url: String?,
    loadRid: Int = 0,
    errorRid: Int = 0,
    transform: Transformation<Bitmap> = CenterCrop(),
    listener: RequestListener<Drawable>? = null
) {
    // Returning here means a null view never reaches Glide.with.
    if (this == null) return
    RequestOptions.bitmapTransform(transform)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(loadRid)
        .error(errorRid)
        .also { opts ->
            Glide.with(context)
                .load(url)
                .listener(listener)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(opts)
                .into(this)
        }
}

// The loaders of ImageLoad.kt, for callers that pass the view as first argument

@JvmName("loadImageOf")
fun loadImage(view: ImageView, context: Context, url: String?, loadRid: Int = 0, errorRid: Int = 0) =
    view.loadImage(context, url.orEmpty(), loadRid, errorRid)

/**
 * The JvmName annotations give Java callers distinct names. The loadImage wrapper turns a null URL
 * into an empty string with orEmpty(), while this one passes null straight through to load.
 */
@JvmName("loadImageSimpleOf")
fun loadImageSimple(view: ImageView?, context: Context, url: String?, loadRid: Int = 0, errorRid: Int = 0) =
    view.loadImageSimple(context, url, loadRid, errorRid)
