/*
 * Adapts Glide to the UnicornGifImageLoader interface, loading the uri into the ImageView and
 * showing the launcher icon while loading and on error.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elvivan.module.res.R
import com.qiyukf.unicorn.api.UnicornGifImageLoader
import java.io.Serializable

class GifImageLoader(val context: Context) : UnicornGifImageLoader, Serializable {

    override fun loadGifImage(uri: String?, imageView: ImageView?, mimeType: String?) {
        // A null mimeType also skips the load, even though Glide never uses it.
        if (uri == null || mimeType == null || imageView == null) {
            return
        }
        Glide.with(context).load(uri)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(imageView)
    }
}
