package app.settings

import android.content.Context
import android.graphics.Typeface
import java.io.File

/**
 * Typefaces for the widget fonts: a font is a downloaded file (its path) or a font file in the
 * app's assets (its name). Each one is read once and then kept. Null for no or an unreadable font.
 */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun load(context: Context?, fontName: String?): Typeface? {
        if (fontName.isNullOrEmpty()) return null
        synchronized(cache) { cache[fontName]?.let { return it } }
        val typeface = try {
            val file = File(fontName)
            when {
                file.isFile -> Typeface.createFromFile(file)
                context != null -> Typeface.createFromAsset(context.assets, fontName)
                else -> null
            }
        } catch (e: RuntimeException) {
            null
        } ?: return null
        synchronized(cache) { cache[fontName] = typeface }
        return typeface
    }

    @JvmStatic fun loadFont(context: Context?, fontName: String?): Typeface? = load(context, fontName)
    @JvmStatic fun loadTypeface(context: Context?, fontName: String?): Typeface? = load(context, fontName)
    @JvmStatic fun getTypeface(context: Context?, fontName: String?): Typeface? = load(context, fontName)
}
