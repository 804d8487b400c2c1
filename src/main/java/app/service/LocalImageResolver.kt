package app.service

import android.content.Context
import com.talnovex.androidacts.implement_module_widget.R
import environment.AppEnvironment

/**
 * Local art and sounds the widgets store by name (contentLocalImage, styleLocalImage, weather
 * icon, font and music item values): the name is looked up among the app's drawables and
 * mipmaps, the sounds and fonts among the assets.
 */
class LocalImageResolver private constructor() {

    companion object {
        private val shared by lazy { LocalImageResolver() }

        @JvmStatic
        fun getInstance(): LocalImageResolver = shared
    }

    /** 0 when no drawable or mipmap has this name. */
    fun findRes(context: Context?, name: String?): Int {
        val ctx = context ?: AppEnvironment.appContext()
        if (name.isNullOrBlank()) return 0
        val key = name.substringAfterLast('/').substringBeforeLast('.')
        // No resource name starts with a digit; getIdentifier would take a number (a weather icon code) for the id itself
        if (key.isEmpty() || key[0].isDigit()) return 0
        val res = ctx.resources
        val drawable = res.getIdentifier(key, "drawable", ctx.packageName)
        return if (drawable != 0) drawable else res.getIdentifier(key, "mipmap", ctx.packageName)
    }

    /** The wooden fish image; the yellow fish when the name is unknown. */
    fun resolve(name: String?): Int = findRes(null, name).takeIf { it != 0 } ?: R.mipmap.wi_ic_wooden_fish_yellow

    fun getContentImageRes(name: String?): Int = resolve(name)

    fun getStyleImageRes(name: String?): Int = findRes(null, name)

    fun getWeatherIcon(context: Context?, icon: String?): Int = findRes(context, icon)
    fun getIconResId(context: Context?, icon: String?): Int = findRes(context, icon)

    /** A style row shows the image a chosen style stores as content (icon) and as style (background). */
    fun getIconRes(name: String?): Int = getContentImageRes(name)
    fun getBgRes(name: String?): Int = getStyleImageRes(name)
    fun getLocalImage(name: String?): Int = findRes(null, name)

    /** A font item names a font file in the assets. */
    fun resolveFont(value: String?): String? =
        if (value.isNullOrBlank() || value.endsWith(".ttf")) value else "$value.ttf"

    /** A music item names a wooden-fish sound in assets/voice. */
    fun resolveMusic(value: String?): String? =
        if (value.isNullOrBlank() || value.endsWith(".mp3")) value else "voice/wooden_fish_$value.mp3"

    fun getDisplayName(value: String?): String? = value?.substringAfterLast('/')?.substringBeforeLast('.')
}
