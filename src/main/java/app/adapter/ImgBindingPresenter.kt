package app.adapter

import android.content.Context
import app.settings.WoodenFishPlayer
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * Paints the preview holders' views from the edited page (see PreviewPainter). Each call takes the
 * widget type or page position, the page, and the views or view binding to paint.
 */
open class ImgBindingPresenter(private val context: Context) {

    fun updateBackground(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateCover(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateBackgroundImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateBackgroundColor(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateBackgroundDelete(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateImageIcon(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateIconImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateAccent(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateCornerImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateAlpha(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateSeekbarAlpha(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateIcon(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateImagePair(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateAppNameImages(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateBorderCover(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.background(context, item as? WiEditUpInfo, views.getOrNull(0))
        if (views.size > 1) PreviewPainter.border(context, item as? WiEditUpInfo, views[1])
    }

    fun updateBorder(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderAlpha(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderBg(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderColor(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderDelete(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateBorderImg(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun deleteBorder(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun applyBorderImage(type: Any?, item: Any?, vararg targets: Any?) {
        val views = PreviewPainter.views(targets)
        PreviewPainter.border(context, item as? WiEditUpInfo, views.getOrNull(if (views.size > 1) 1 else 0))
    }

    fun updateTitle(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateValue(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateDescription(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateLabel(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateHint(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateSubtitle(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateTip(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateCaption(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateTextSize(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateTextColor(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateColor(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateFont(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateInputTitle(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun updateDate(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.text(context, item as? WiEditUpInfo, targets)

    fun bind(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindItem(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindEditInfo(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindView(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindViews(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindInfo(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindBinding(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindAirTab(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun bindImgTab(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun updateAllViews(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun updateData(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun updateFanTab(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun updateStyle(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun updateAd(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun refreshItem(type: Any?, item: Any?, vararg targets: Any?) = PreviewPainter.all(context, item as? WiEditUpInfo, targets)

    fun applyInfo(type: Any?, item: Any?, vararg targets: Any?) = bind(type, item, *targets)

    fun bindStyle(type: Any?, item: Any?, vararg targets: Any?) = bind(type, item, *targets)

    fun deleteBackground(type: Any?, item: Any?, vararg targets: Any?) = updateBackgroundDelete(type, item, *targets)

    fun updateBackgroundAlpha(type: Any?, item: Any?, vararg targets: Any?) = updateSeekbarAlpha(type, item, *targets)

    fun updateTextFont(type: Any?, item: Any?, vararg targets: Any?) = updateFont(type, item, *targets)

    fun applyBorderColor(type: Any?, item: Any?, vararg targets: Any?) = updateBorderColor(type, item, *targets)

    fun removeBorder(type: Any?, item: Any?, vararg targets: Any?) = deleteBorder(type, item, *targets)

    fun updateBorderSubtitle(type: Any?, item: Any?, vararg targets: Any?) = updateBorderImage(type, item, *targets)

    fun updateBarrier(type: Any?, item: Any?, vararg targets: Any?) = updateAd(type, item, *targets)

    /** The wooden fish preview plays the page's sound (an assets path) on each knock. */
    fun updateMusic(type: Any?, item: Any?) {
        (item as? WiEditUpInfo)?.music?.takeIf { it.isNotBlank() }?.let { WoodenFishPlayer.getInstance().play(context, it) }
    }
}
