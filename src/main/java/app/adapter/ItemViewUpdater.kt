/*
 * Declares one hook for each kind of view in an upper-list item. Each hook takes the item's
 * position, its WiEditUpInfo and the view or views to fill, so an implementation decides how that
 * item's title, value, icon, border, colors, image or caption are shown. Both the item info and
 * the views are nullable, so implementations must tolerate either being null.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView

interface ItemViewUpdater {
    fun updateTitle(position: Int, itemInfo: WiEditUpInfo?, titleText: TextView?)
    fun updateValue(position: Int, itemInfo: WiEditUpInfo?, valueText: TextView?)
    fun updateIconImage(position: Int, itemInfo: WiEditUpInfo?, iconImage: RImageView?)
    /**
     * This is the only hook with no target view; it works on the item as a whole.
     */
    fun refreshItem(position: Int, itemInfo: WiEditUpInfo?)
    fun updateDescription(position: Int, itemInfo: WiEditUpInfo?, descText: TextView?)
    fun updateImageIcon(position: Int, itemInfo: WiEditUpInfo?, icon: RImageView?)
    /**
     * Receives two image views at once for items that show a pair.
     */
    fun updateImagePair(position: Int, itemInfo: WiEditUpInfo?, first: AppCompatImageView?, second: AppCompatImageView?)
    fun updateLabel(position: Int, itemInfo: WiEditUpInfo?, labelText: TextView?)
    fun updateHint(position: Int, itemInfo: WiEditUpInfo?, hintText: TextView?)
    fun updateSubtitle(position: Int, itemInfo: WiEditUpInfo?, subtitleText: TextView?)
    /**
     * The third view defaults to null, so callers with only a border view and an image view can
     * omit it; the same holds for the next two hooks.
     */
    fun updateBorderDelete(position: Int, itemInfo: WiEditUpInfo?, borderView: RImageView?, imageView: RImageView?, extra: RImageView? = null)
    fun updateBorderColor(position: Int, itemInfo: WiEditUpInfo?, borderView: RImageView?, imageView: RImageView?, extra: RImageView? = null)
    fun updateBorderImg(position: Int, itemInfo: WiEditUpInfo?, borderView: RImageView?, imageView: RImageView?, extra: RImageView? = null)
    fun updateTextSize(position: Int, itemInfo: WiEditUpInfo?, textView: TextView?)
    fun updateTextColor(position: Int, itemInfo: WiEditUpInfo?, textView: TextView?)
    fun updateBackground(position: Int, itemInfo: WiEditUpInfo?, backgroundView: RImageView?)
    fun updateAccent(position: Int, itemInfo: WiEditUpInfo?, accentView: RImageView?)
    fun updateTip(position: Int, itemInfo: WiEditUpInfo?, tipText: TextView?)
    fun updateCornerImage(position: Int, itemInfo: WiEditUpInfo?, coverView: RImageView?)
    fun updateImage(position: Int, itemInfo: WiEditUpInfo?, imageView: ImageView?)
    fun updateCover(position: Int, itemInfo: WiEditUpInfo?, coverView: RImageView?)
    fun updateCaption(position: Int, itemInfo: WiEditUpInfo?, captionText: TextView?)
}
