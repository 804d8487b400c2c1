package app.glide

import android.content.Context
import android.widget.ImageView

// The loaders of ImageLoad.kt, for callers that pass the view as first argument

fun loadImage(view: ImageView, context: Context, url: String?, loadRid: Int = 0, errorRid: Int = 0) =
    view.loadImage(context, url.orEmpty(), loadRid, errorRid)

fun loadImageSimple(view: ImageView?, context: Context, url: String?, loadRid: Int = 0, errorRid: Int = 0) =
    view.loadImageSimple(context, url, loadRid, errorRid)
