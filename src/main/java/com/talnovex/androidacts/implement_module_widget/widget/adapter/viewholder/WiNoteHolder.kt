/*
 * Shows one of three note-widget layouts, picked by widgetType 142, 143 or 145, and applies edit
 * settings to it. initViews binds the matching layout, stores its views in the lateinit fields and
 * sizes its container. Each update method then passes widgetType, the edit info and some of those
 * stored views to imageLoader, while updateSelection and bindEditInfo bind the layout again and
 * pass the whole binding on. initViews must run before any method that reads a stored view,
 * because an unassigned lateinit field throws UninitializedPropertyAccessException.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemNote1TabBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemNote2TabBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemNote3TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.widget.roundview.RImageView
import app.route.setVisible
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout

/**
 * Keeps the views of whichever of the three note layouts widgetType selects, so the update methods
 * can act on them without knowing which layout is in use.
 */
class WiNoteHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context) {
    /**
     * Only the type 143 layout assigns this field, so reading it for type 142 or 145 throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentImgView: RImageView
    lateinit var inputTitle: TextView
    /**
     * Its text color follows the title color, and updateSelection hides it.
     */
    lateinit var inputSubTitle: TextClock
    lateinit var bgImgView: RImageView
    lateinit var borderView: RImageView
    lateinit var vipTagView: ImageView

    // Caches the views of the layout that matches the widget type and sizes its container
    override fun initViews() {
        // Types 142 and 143 share the size138a by size138b container, while 145 uses the size295
        // width. Any other type binds nothing and leaves every field unassigned.
        if (widgetType == 142) {
            with(ViewBindings.bind(itemView, WiItemNote1TabBinding::class.java)) {
                inputTitle = title
                inputSubTitle = subTitle
                bgImgView = bgView
                borderView = bgborderView
                vipTagView = vipTag
                container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
            }
        } else if (widgetType == 143) {
            with(ViewBindings.bind(itemView, WiItemNote2TabBinding::class.java)) {
                inputTitle = title
                inputSubTitle = subTitle
                bgImgView = bgView
                borderView = bgborderView
                contentImgView = contentImg
                vipTagView = vipTag
                container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
            }
        } else if (widgetType == 145) {
            with(ViewBindings.bind(itemView, WiItemNote3TabBinding::class.java)) {
                inputTitle = title
                inputSubTitle = subTitle
                bgImgView = bgView
                borderView = bgborderView
                vipTagView = vipTag
                container.layoutParams.width = WidgetLayout.WidgetSizes.size295
                container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
            }
        }
    }

    /**
     * The subtitle is hidden first for every type, including unknown ones. The known types then
     * get their layout bound again so itemStyle receives the whole binding, not just the stored
     * views.
     */
    override fun updateSelection(info: WiEditUpInfo?) {
        setVisible(inputSubTitle, false)
        when (widgetType) {
            142 -> ViewBindings.bind(itemView, WiItemNote1TabBinding::class.java).also {
                itemStyle.bind(widgetType, info, it)
            }

            143 -> ViewBindings.bind(itemView, WiItemNote2TabBinding::class.java).also {
                itemStyle.bind(widgetType, info, it)
            }

            145 -> ViewBindings.bind(itemView, WiItemNote3TabBinding::class.java).also {
                itemStyle.bind(widgetType, info, it)
            }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // A null info stops here, so imageLoader.bindItem never receives null. Most other update
        // methods pass a nullable info straight through.
        if (info == null)
            return
        when (widgetType) {
            142 -> ViewBindings.bind(itemView, WiItemNote1TabBinding::class.java).also {
                imageLoader.bindItem(widgetType, info, it)
            }
            143 -> ViewBindings.bind(itemView, WiItemNote2TabBinding::class.java).also {
                imageLoader.bindItem(widgetType, info, it)
            }
            145 -> ViewBindings.bind(itemView, WiItemNote3TabBinding::class.java).also {
                imageLoader.bindItem(widgetType, info, it)
            }
        }
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        // Passes both the background and border views. updateBackgroundDelete below calls
        // updateCover with the background view only.
        imageLoader.updateCover(widgetType, info, bgImgView, borderView)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, info, bgImgView)
    }

    override fun updateContentImage(info: WiEditUpInfo?) {
        imageLoader.updateCornerImage(widgetType, info, contentImgView)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(widgetType, info, bgImgView, borderView)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, info, bgImgView)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, info, bgImgView)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, info, bgImgView)
    }

    override fun updateSeekbarTextSize(info: WiEditUpInfo?) {
        // The title is handled the same way for every type. After that, only type 143 also changes
        // its line count.
        imageLoader.updateTitle(widgetType, info, inputTitle)
        if (widgetType == 142) {
            ViewBindings.bind(itemView, WiItemNote1TabBinding::class.java)
        } else if (widgetType == 143) {
            ViewBindings.bind(itemView, WiItemNote2TabBinding::class.java).apply {
                // The !! throws NullPointerException when info or autoSize is null. For example,
                // an autoSize of 16 gives one title line, and 14 gives two.
                if (info?.autoSize!! > 14) {
                    title.maxLines = 1
                } else {
                    title.maxLines = 2
                }
            }
        } else if (widgetType == 145) {
            ViewBindings.bind(itemView, WiItemNote3TabBinding::class.java)
        }
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, info, inputTitle)
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateTextSize(widgetType, info, inputTitle)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, info, vipTagView)
    }

    override fun updateColor(info: WiEditUpInfo?) {
        // A null or blank titleColor leaves both colors unchanged. Otherwise the same parsed color
        // goes to the title and the subtitle. Color.parseColor accepts strings such as "#FF0000"
        // and throws IllegalArgumentException for text it cannot parse.
        if (!info?.titleColor.isNullOrBlank()) {
            inputTitle.setTextColor(Color.parseColor(info?.titleColor))
            inputSubTitle.setTextColor(Color.parseColor(info?.titleColor))
        }
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        // Like updateBorderImage and updateBorderDelete, this sends the background and border
        // views together, so imageLoader can change both in one call.
        imageLoader.updateAccent(widgetType, info, bgImgView, borderView)
    }
}
