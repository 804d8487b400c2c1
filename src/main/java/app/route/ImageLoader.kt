package app.route

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture (url, file path, resource id, Uri...) into the view with Glide; null clears it. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }

    @JvmStatic fun loadImage(view: ImageView, model: Any?) = load(view, model)
    @JvmStatic fun display(view: ImageView, model: Any?) = load(view, model)
}

fun ImageView.load(model: Any?) = ImageLoader.load(this, model)

fun ImageView.display(model: Any?) = ImageLoader.load(this, model)

fun ImageView.loadImage(model: Any?) = ImageLoader.load(this, model)
