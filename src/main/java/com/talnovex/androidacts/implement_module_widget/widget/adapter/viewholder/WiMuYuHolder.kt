/*
 * Drives a tappable wooden-fish widget item. initViews binds the layout and wires the background
 * tap. bindEditInfo stores the edited info and shows its knock count. Each tap plays the fish
 * animation, raises the count and passes the info to the presenter's music update. The update
 * overrides send each style change to the shared presenter, with the widget type and the matching
 * views. updateStyle replays them all and then loads the local images. Taps count only after
 * bindEditInfo has stored an info.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.service.ResourceHelper
import app.widget3.WidgetLayout.WidgetSizes
import app.viewbinding.getBinding
import app.route.setVisible

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources

import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMuyuTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * 桌面小程序【桌面木鱼】holder
 */
class WiMuYuHolder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(view, context), View.OnClickListener {

    /**
     * Holds the last non-null info from bindEditInfo. knock changes its knockCount in place, so
     * the count lives on this object and not in the view.
     */
    private var info: WiEditUpInfo? = null
    private var binding: WiItemMuyuTabBinding? =null
    override fun updateColor(info: WiEditUpInfo?) {
        presenter.updateTextColor(widgetType,info,binding?.title)
        presenter.updateTextColor(widgetType,info,binding?.tvCount)
    }

    override fun initViews() {
        // Binding stays null until this runs. The other methods use safe calls on it, so calls
        // made before this update nothing.
        binding=itemView.getBinding(WiItemMuyuTabBinding::class.java)
        binding?.apply {
            // The content area gets fixed WidgetSizes dimensions only when widgetType is 100.
            // Other types keep the layout's own sizes.
            if (widgetType == 100) {
                layoutContent.layoutParams.width = WidgetSizes.size138a
                layoutContent.layoutParams.height = WidgetSizes.size138b
            }
            // Taps on the background image, not on the fish, lead to onClick's knock.
            imgBackground.setOnClickListener(this@WiMuYuHolder)
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // A null info is ignored, so the previous info and count stay on screen.
        if (info == null) return
        this.info = info
        binding?.let {
           // The count text is the number followed by 次. For example, knockCount 7 shows 7次, and
           // knock uses the same format.
           it.tvCount.text=this.info?.knockCount.toString()+"次"
            this@WiMuYuHolder.presenter.applyInfo(widgetType, info, it)
        }
    }
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding?.imgBackground) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.wi_anim_wooden_fish)
            binding?.imgFish?.startAnimation(animation)
            // The animation starts before counting. knock returns early when no info is bound, so
            // the fish still animates but the count does not change.
            knock()
        }
    }

    private fun knock() {
        if(info==null){
            return
        }
        // Increments in place. For example, 7 becomes 8, the text reads 8次, and the presenter then
        // gets the updated info for music.
        info?.knockCount = info?.knockCount!!+1
        binding?.tvCount?.text = info?.knockCount.toString() + "次"
        updateMusic(info)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        presenter.updateBackgroundColor(widgetType,info,binding?.imgBackground)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        // Clearing styleLocalImage before the presenter applies the background means a later
        // loadImages skips its local style drawable.
        info?.styleLocalImage = ""
        presenter.updateBackgroundImage(widgetType,info,binding?.imgBackground)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        presenter.deleteBackground(widgetType,info,binding?.imgBackground)
    }
    override fun updateBorderColor(info: WiEditUpInfo?) {
        presenter.updateBorderColor(widgetType,info,binding?.imgBackground,binding?.imgBorder)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        presenter.updateBorderImage(widgetType,info,binding?.imgBackground,binding?.imgBorder)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        presenter.deleteBorder(widgetType,info,binding?.imgBackground,binding?.imgBorder)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        presenter.updateBackgroundAlpha(widgetType, info, binding?.imgBackground)
    }
    override fun updateFont(info: WiEditUpInfo?) {
        presenter.updateTextFont(widgetType,info,binding?.title)
        presenter.updateTextFont(widgetType,info,binding?.tvCount)
    }

    override fun updateMusic(info: WiEditUpInfo?) {
        presenter.updateMusic(widgetType,info)
    }

    /**
     * Replays every style step in a fixed order. loadImages runs last, so its drawables are set
     * after the presenter has styled the same views.
     */
    override fun updateStyle(info: WiEditUpInfo?) {
        updateBorderColor(info)
        updateBackgroundColor(info)
        updateFont(info)
        updateColor(info)
        updateInputTitle(info)
        updateMusic(info)
        loadImages(info)

    }

    fun loadImages(info: WiEditUpInfo?) {
        // bgImage is blanked on every call, before any image loads.
        info?.bgImage = ""
        if (binding != null) {
            // The background drawable changes only when styleLocalImage is non-blank. The fish
            // image is reloaded from contentLocalImage on every call that has a binding, resolved
            // through ResourceHelper.
            if (!info?.styleLocalImage.isNullOrBlank()) {
                binding?.imgBackground?.setImageDrawable(AppCompatResources.getDrawable(context,
                    ResourceHelper.getInstance().getStyleImageRes(info?.styleLocalImage)))
            }
            binding!!.imgFish.setImageDrawable(AppCompatResources.getDrawable(context,
                ResourceHelper.getInstance().getContentImageRes(info?.contentLocalImage)))

        }

    }
    override fun updateInputTitle(info: WiEditUpInfo?) {
        presenter.updateTitle(widgetType, info, binding?.title)
    }
    override fun updateSelection(info: WiEditUpInfo?) {
        // All three content views are made visible before itemStyle applies the selection state,
        // so any hiding it does comes afterwards.
        binding?.let {
            it.title.setVisible(true)
            it.tvCount.setVisible(true)
            it.imgFish.setVisible(true)
        }
        itemStyle.updateSelection(widgetType, info, binding)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        presenter.updateAd(widgetType, info, binding?.adContainer)
    }

}
