package app.route

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

// The lookups of ResourceLookup.kt, for callers that pass the owner as first argument

fun getColor(owner: Any?, @ColorRes id: Int): Int = ResourceLookup.getColor(owner, id)
fun getResColor(owner: Any?, @ColorRes id: Int): Int = ResourceLookup.getColor(owner, id)
fun getDimension(owner: Any?, @DimenRes id: Int): Float = ResourceLookup.getDimension(owner, id)
fun dimenPixels(owner: Any?, @DimenRes id: Int): Int = ResourceLookup.getDimensionPixelSize(owner, id)
