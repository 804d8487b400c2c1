/*
 * Registers the app's Glide module with manifest parsing turned off, so Glide skips modules
 * declared in the manifest.
 */
package me.charity.core

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
