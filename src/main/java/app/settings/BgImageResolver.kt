/*
 * Maps widget type strings and background keys to bundled mipmap resource ids, and loads a
 * widget's chosen image into an RImageView. loadImage wraps the view, path, type and edit info in
 * a BgImageCallback and passes it to applyBackground, which calls onLocal for bundled keys and
 * onRemote for everything else. onLocal draws the resource that bgResId returns for the key, while
 * onRemote displays the image and, for http URLs, records a cached or freshly downloaded file path
 * on the WiEditUpInfo. The keys routed to onLocal and the keys bgResId knows must stay in step.
 */
package app.settings

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.battery.FileDownloader
import app.route.ImageLoader
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView

object BgImageResolver {

    /**
     * Returns 0 for null or unknown types, so callers must treat 0 as no icon.
     */
    fun iconResId(widgetType: String?): Int {
        return when (widgetType) {
            "wi_icon_qq_sao" -> R.mipmap.wi_icon_qq_sao
            "wi_icon_zfb_mayisenglin" -> R.mipmap.wi_icon_zfb_mayisenglin
            "wi_icon_wx_sao" -> R.mipmap.wi_icon_wx_sao
            "wi_icon_zfb_fu" -> R.mipmap.wi_icon_zfb_fu
            "wi_icon_zfb_shao" -> R.mipmap.wi_icon_zfb_shao
            "wi_icon_zfb_shou" -> R.mipmap.wi_icon_zfb_shou
            "wi_icon_yunshanfu_ccm" -> R.mipmap.wi_icon_yunshanfu_ccm
            "wi_icon_zfb_chengchema" -> R.mipmap.wi_icon_zfb_chengchema
            else -> 0
        }
    }

    /**
     * Unlike iconResId, this never returns 0: null, unknown names and the custom entry all fall
     * back to the default icon.
     */
    fun platformIconRes(widgetType: String?): Int {
        return when (widgetType) {
            "微信" -> R.mipmap.wi_ic_w_wx
            "支付宝" -> R.mipmap.wi_ic_w_zfb
            "支付宝付款码" -> R.mipmap.wi_ic_w_zfb_fu
            "支付宝收款码" -> R.mipmap.wi_ic_w_zfb_shou
            "微信扫一扫" -> R.mipmap.wi_ic_w_wx_sao_sao
            "QQ扫一扫" -> R.mipmap.wi_ic_w_qq_sao_sao
            "支付宝扫一扫" -> R.mipmap.wi_ic_w_zfu_sao
            "微博" -> R.mipmap.wi_ic_w_weibo
            "QQ" -> R.mipmap.wi_ic_w_qq
            "支付宝乘车码" -> R.mipmap.wi_ic_zfb_chengchema
            "网易云音乐" -> R.mipmap.wi_ic_w_wyy
            "美团" -> R.mipmap.wi_ic_w_mei_tuan
            "拼多多" -> R.mipmap.wi_ic_w_pin_duoduo
            "小红书" -> R.mipmap.wi_ic_w_xhs
            "京东" -> R.mipmap.wi_ic_w_jin_dong
            "淘宝" -> R.mipmap.wi_ic_w_tao_bao
            "QQ音乐" -> R.mipmap.wi_ic_w_qq_yinyue
            "饿了么" -> R.mipmap.wi_ic_w_ele_me
            "钉钉" -> R.mipmap.wi_ic_w_ding_ding
            "企业微信" -> R.mipmap.wi_ic_w_qiye_wx
            "大众点评" -> R.mipmap.wi_ic_w_dazhong_dianpin
            "抖音" -> R.mipmap.wi_ic_w_douyin
            "蚂蚁森林" -> R.mipmap.wi_ic_zfb_mayisenglin
            "云闪付乘车码" -> R.mipmap.wi_ic_yunshanfu_ccm
            "自定义" -> R.mipmap.wi_ic_w_default
            else -> R.mipmap.wi_ic_w_default
        }
    }

    /**
     * A null or blank path only shows a short toast and returns, leaving the view and info
     * untouched.
     */
    fun loadImage(type: Int, imagePath: String?, img: RImageView, context: Context, info: WiEditUpInfo?) {
        if (imagePath == null || imagePath.isBlank()) {
            ToastUtils.showShort("图片错误")
            return
        }
        // type picks which field of info a remote image updates; for example, type 0 with a new
        // http URL ends with info's background image set to the downloaded file.
        val listener: BgImageListener = BgImageCallback(img, context, imagePath, type, info)
        applyBackground(imagePath, listener)
    }

    // Bundled background keys are drawn from resources; anything else is handled as a remote image.
    fun applyBackground(url: String?, listener: BgImageListener?) {
        when (url) {
            "bg_101", "bg_102", "bg_108", "bg_109", "bg_114", "bg_115", "bg_125", "bg_126",
            "bg_128", "bg_129", "bg_142", "bg_143", "bg_145", "bg_146", "bg_149", "bg_150",
            "bg_151", "bg_152", "bg_153", "bg_154", "bg_155", "bg_156", "bg_157",
            "bg_128_mayi", "bg_128_ccm", "bg_128_ysf" -> listener?.onLocal()
            else -> listener?.onRemote()
        }
    }

    /**
     * Returns 0 for any key it does not list; every key that applyBackground sends to onLocal is
     * listed here, e.g. bg_142 maps to wi_bg_142.
     */
    fun bgResId(bgKey: String): Int {
        return when (bgKey) {
            BgKeys.lupaiSmall -> R.mipmap.wi_bg_lupai_small
            BgKeys.lupaiMid -> R.mipmap.wi_bg_lupai_mid
            BgKeys.decisionSmall -> R.mipmap.wi_bg_decision_small
            BgKeys.decisionMid -> R.mipmap.wi_bg_decision_mid
            BgKeys.bgPic -> R.mipmap.wi_bg_pic
            BgKeys.bgPicBig -> R.mipmap.wi_bg_pic_big
            BgKeys.anniversarySmall -> R.mipmap.wi_bg_jinianri_small
            BgKeys.anniversaryMid -> R.mipmap.wi_bg_jinianri_mid
            BgKeys.bg128 -> R.mipmap.wi_bg_128
            BgKeys.bg129 -> R.mipmap.wi_bg_129
            BgKeys.bg142 -> R.mipmap.wi_bg_142
            BgKeys.bg143 -> R.mipmap.wi_bg_143
            BgKeys.bg145 -> R.mipmap.wi_bg_145
            BgKeys.bg146 -> R.mipmap.wi_bg_146
            BgKeys.bg149 -> R.mipmap.wi_bg_149
            BgKeys.bg150 -> R.mipmap.wi_bg_150
            BgKeys.bg151 -> R.mipmap.wi_bg_151
            BgKeys.bg152 -> R.mipmap.wi_bg_152
            BgKeys.bg153 -> R.mipmap.wi_bg_153
            BgKeys.bg154 -> R.mipmap.wi_bg_154
            BgKeys.bg155 -> R.mipmap.wi_bg_155
            BgKeys.bg156 -> R.mipmap.wi_bg_156
            BgKeys.bg157 -> R.mipmap.wi_bg_157
            BgKeys.bg128Mayi -> R.mipmap.wi_bg_128_mayi
            BgKeys.bg128Ccm -> R.mipmap.wi_bg_128_ccm
            BgKeys.bg128Ysf -> R.mipmap.wi_bg_128_ysf
            else -> 0
        }
    }

    /**
     * applyBackground calls exactly one of these per call, chosen by the key.
     */
    interface BgImageListener {
        fun onRemote()
        fun onLocal()
    }

    class BgImageCallback(
        private val view: RImageView,
        private val context: Context,
        private val url: String,
        private val type: Int,
        private val info: WiEditUpInfo?
    ) : BgImageListener {
        /**
         * The image is always displayed first; the caching steps below only decide which path is
         * written into info.
         */
        override fun onRemote() {
            ImageLoader.display(view, url)
            // Non-http paths stop after being displayed, so info is not updated for them.
            if (url.startsWith("http") || url.startsWith("https")) {
                // The cache path is computed from the context, the URL and the Widget folder name,
                // and whether that file exists decides between reusing it and downloading.
                val cachePath = ImagePathHelper.getCachePath(context, url, "Widget")
                val exists = FileUtils.isFileExists(cachePath)
                // type 0 sets the background image, type 1 the content image
                if (type == 0) {
                    if (!exists) {
                        // info is updated only when the download callback runs with the saved file
                        // path; if info is null the file is still downloaded but nothing is
                        // recorded.
                        FileDownloader.download(context, "Widget", url) { filePath ->
                            assignBgImage(info, filePath)
                        }
                    } else {
                        info?.setBgImage(cachePath)
                    }
                } else if (type == 1) {
                    if (!exists) {
                        FileDownloader.download(context, "Widget", url) { filePath ->
                            assignContentImage(info, filePath)
                        }
                    } else {
                        info?.setContentLocalImage(cachePath)
                    }
                }
            }
        }

        override fun onLocal() {
            // The drawable comes from bgResId, so the key must be one it lists.
            view.setImageDrawable(AppCompatResources.getDrawable(context, bgResId(url)))
        }

        companion object {
            private fun assignBgImage(info: WiEditUpInfo?, filePath: String) {
                info?.setBgImage(filePath)
            }

            private fun assignContentImage(info: WiEditUpInfo?, filePath: String) {
                info?.setContentLocalImage(filePath)
            }
        }
    }

    /**
     * Background keys; these strings must match those listed in applyBackground for bundled images
     * to be drawn locally.
     */
    interface BgKeys {
        companion object {
            const val lupaiSmall = "bg_101"
            const val lupaiMid = "bg_102"
            const val decisionSmall = "bg_108"
            const val decisionMid = "bg_109"
            const val bgPic = "bg_114"
            const val bgPicBig = "bg_115"
            const val anniversarySmall = "bg_125"
            const val anniversaryMid = "bg_126"
            const val bg128 = "bg_128"
            const val bg129 = "bg_129"
            const val bg142 = "bg_142"
            const val bg143 = "bg_143"
            const val bg145 = "bg_145"
            const val bg146 = "bg_146"
            const val bg149 = "bg_149"
            const val bg150 = "bg_150"
            const val bg151 = "bg_151"
            const val bg152 = "bg_152"
            const val bg153 = "bg_153"
            const val bg154 = "bg_154"
            const val bg155 = "bg_155"
            const val bg156 = "bg_156"
            const val bg157 = "bg_157"
            const val bg128Mayi = "bg_128_mayi"
            const val bg128Ccm = "bg_128_ccm"
            const val bg128Ysf = "bg_128_ysf"
            const val altCode = 1
            const val defaultCode = 0
        }
    }
}
