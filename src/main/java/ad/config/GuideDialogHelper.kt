/*
 * Shows guide overlays built from GuideDialogFragment, each set up with its own image, text and
 * positions before it is shown under the tag "dialog". The slide guide and the background guide
 * are one-time: each checks a flag in AppSettings and sets it straight after asking for the
 * dialog. The click guide has no flag and appears on every call.
 */
package ad.config

import app.settings.AppSettings
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.widget.dialog.GuideDialogFragment

/**
 * 引导弹窗助手
 * 
 * 职责：
 * - 管理各种引导弹窗的显示
 * - 处理首次使用引导的显示逻辑
 */
object GuideDialogHelper {
    /**
     * 显示手指滑动指导弹窗
     * @param supportFragmentManager Fragment管理器
     */
    fun showFingerSlideGuide(supportFragmentManager: androidx.fragment.app.FragmentManager) {
        // The flag is set to true once this guide has been shown, so false here means it has not
        // been shown yet.
        if (!AppSettings.isFirstOpenWallpaper()) {
            val dialog = GuideDialogFragment.newInstance().apply {
                bold = true
                imageWidth = 69f
                imageHeight = 92f
                imageResId = R.mipmap.biz_ic_guide_finger_2
                imageMarginLeft = 210f
                imageMarginTop = 330f
                imageMarginRight = 74f
                text = "上下滑动可切换壁纸"
                textMarginTop = 207f
            }
            dialog.show(supportFragmentManager, "dialog")
            // The flag is written as soon as show is requested, so the guide is not offered again
            // even if the user dismisses it at once.
            AppSettings.setFirstOpenWallpaper(true)
        }
    }

    /**
     * 显示点击指导弹窗
     * @param supportFragmentManager Fragment管理器
     */
    fun showClickGuide(supportFragmentManager: androidx.fragment.app.FragmentManager) {
        // Nothing gates this guide, unlike the other two, so callers decide when and how often it
        // appears.
        val dialog = GuideDialogFragment.newInstance().apply {
            bold = true
            imageWidth = 69f
            imageHeight = 92f
            imageResId = R.mipmap.biz_ic_guide_finger_1
            imageMarginLeft = 195f
            imageMarginTop = 172f
            imageMarginRight = 111f
            text = "点击组件区域会有惊喜哦"
            textBackgroundResId = R.mipmap.biz_bg_guide_content_1
            textMarginLeft = 83f
            textMarginTop = 299f
            textMarginRight = 71f
        }
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 显示背景指导弹窗
     * @param supportFragmentManager Fragment管理器
     */
    fun showBackgroundGuide(supportFragmentManager: androidx.fragment.app.FragmentManager) {
        if (!AppSettings.isFirstGuideMainOpen()) {
            val dialog = GuideDialogFragment.newInstance().apply {
                dimFull = true
                iconResId = R.mipmap.biz_bg_guide
                bold = false
            }
            dialog.show(supportFragmentManager, "dialog")
            AppSettings.setFirstGuideMainOpen(true)
        }
    }
}
