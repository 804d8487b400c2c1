package app.route

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import environment.AppEnvironment

/**
 * Colour, dimension and string lookups for a Context, View or Fragment (anything else reads the
 * application's resources).
 */
object ResourceLookup {
    @JvmStatic
    fun contextOf(owner: Any?): Context = AppEnvironment.getContext(owner)

    @JvmStatic
    fun getColor(owner: Any?, @ColorRes id: Int): Int = ContextCompat.getColor(contextOf(owner), id)

    @JvmStatic
    fun getDimension(owner: Any?, @DimenRes id: Int): Float = contextOf(owner).resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(owner: Any?, @DimenRes id: Int): Int =
        contextOf(owner).resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getString(owner: Any?, @StringRes id: Int): String = contextOf(owner).getString(id)

    @JvmStatic
    fun getAppName(owner: Any?, @StringRes id: Int): String = getString(owner, id)

    @JvmStatic
    fun resolveName(owner: Any?, @StringRes id: Int): String = getString(owner, id)
}

fun Any.getColorCompat(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.getCompatColor(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.compatColor(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.resColor(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.getResColor(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.resolveColor(@ColorRes id: Int): Int = ResourceLookup.getColor(this, id)
fun Any.getDimen(@DimenRes id: Int): Float = ResourceLookup.getDimension(this, id)
fun Any.getResDimen(@DimenRes id: Int): Float = ResourceLookup.getDimension(this, id)
fun Any.getDimenPx(@DimenRes id: Int): Int = ResourceLookup.getDimensionPixelSize(this, id)
fun Any.dimenPx(@DimenRes id: Int): Int = ResourceLookup.getDimensionPixelSize(this, id)
fun Any.resString(@StringRes id: Int): String = ResourceLookup.getString(this, id)
fun Any.resolveString(@StringRes id: Int): String = ResourceLookup.getString(this, id)
fun Any.getResString(@StringRes id: Int): String = ResourceLookup.getString(this, id)
fun Any.getAppName(@StringRes id: Int): String = ResourceLookup.getString(this, id)
