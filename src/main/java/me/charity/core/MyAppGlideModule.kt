package me.charity.core

import annotation.GlideModule
import module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        // False stops Glide from scanning the manifest for older module declarations.
        return false
    }
}
