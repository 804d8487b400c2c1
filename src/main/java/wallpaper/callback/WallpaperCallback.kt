package wallpaper.callback

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * What a wallpaper or charge-animation detail page offers its items (WallPaperCallbackBridge).
 */
interface WallpaperCallback {
    fun setPreview(preview: Boolean?)
    fun isPreview(): Boolean
    fun finish()
    fun showSkinSettingDialog(mContext: Context, supportFragmentManager: FragmentManager?, wallpaperUrl: String?)
    fun showWallpaperDialog(wallPaperUrl: String?, supportFragmentManager: FragmentManager?)
    fun saveAsVideo(wallPaperUrl: String?, fileType: Int)
    fun saveAsHome(wallPaperUrl: String?, fileType: Int)
    fun saveAsWallpaperLock(wallPaperUrl: String?, fileType: Int)
    fun saveAsWallpaperBoth(wallPaperUrl: String?, fileType: Int)
}
