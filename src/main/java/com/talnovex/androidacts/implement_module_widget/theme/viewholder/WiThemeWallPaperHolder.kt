/*
 * Shows a theme list item's cover image as the thumbnail of a video view in a wallpaper cell.
 * setupViews creates the view binding from itemView, and bindItem does nothing to the views while
 * that binding is null. bindItem reads the item's coverThemeInfo and chooses between the cover
 * image and an empty thumbnail.
 */
package com.talnovex.androidacts.implement_module_widget.theme.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemThemeWallpaperBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import java.util.Locale

class WiThemeWallPaperHolder(view: View, context: Context) :
    WiListBaseHolder<WiItemThemeInfo>(view, context) {

    var binding: WiItemThemeWallpaperBinding? = null
    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemThemeWallpaperBinding::class.java)
    }

    override fun bindItem(item: Any?) {
        if (item == null) return
        // Items of any other type, or without coverThemeInfo, leave the cell exactly as it was
        // bound before.
        if (item !is WiItemThemeInfo || item.coverThemeInfo == null) return
        binding?.apply {
            val paperPath = item.coverThemeInfo?.themePaper
            val coverBg = item.coverThemeInfo?.bgImg
            // The cover image is shown whenever one is set, whether or not the wallpaper is a video
            if ((paperPath == null || paperPath.isBlank() || !paperPath.lowercase(Locale.getDefault()).endsWith(".mp4"))
                && coverBg != null && coverBg.isNotBlank()
            ) {
                videoView.setThumb(coverBg)
            }else if(coverBg != null && coverBg.isNotBlank()){
                videoView.setThumb(item.coverThemeInfo?.bgImg!!)
            }else{
                // This branch is reached only when bgImg is null or blank, so the thumbnail gets
                // an empty path.
                videoView.setThumb("")
            }
        }
    }
}
