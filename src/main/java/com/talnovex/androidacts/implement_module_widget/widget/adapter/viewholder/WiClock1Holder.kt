/*
 * Renders the preview of a clock widget and keeps it in step with edits. initViews binds the
 * layout and sets its size and time formats by widgetType. bindEditInfo applies the colors and
 * lets the presenter bind the whole item, and each update hook hands one change to the presenter
 * together with the views it affects. initViews has to run first, because until then every
 * binding?.x passes null views.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import app.route.setVisible
import app.viewbinding.getBinding as bindingOf
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemClock1TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiClock1Holder(view: View,context: Context) : WiUpBaseHolder<WiEditUpInfo>(view,context) {
    var binding: WiItemClock1TabBinding? = null

    override fun updateColor(data: WiEditUpInfo?) {
        // A blank or missing color returns early because Color.parseColor cannot parse it; the
        // title and subtitle share titleColor.
        if (data?.titleColor.isNullOrBlank()){ return }
        binding?.apply {
            title.setTextColor(Color.parseColor(data?.titleColor))
            subTitle.setTextColor(Color.parseColor(data?.titleColor))
        }
    }

    override fun updateBorderDelete(data: WiEditUpInfo?) {
        presenter.updateBorderDelete(widgetType,data,binding?.ivBackground,binding?.ivBorder)
    }

    override fun updateAd(data: WiEditUpInfo?) {
        presenter.updateImage(widgetType,data,binding?.adContainer)
    }

    override fun updateSelection(data: WiEditUpInfo?) {
        // The title and subtitle are hidden before itemStyle.bindViews is given the data and the
        // binding.
        binding?.apply {
            title.setVisible(false)
            subTitle.setVisible(false)
        }
        itemStyle.bindViews(widgetType,data,binding)
    }

    override fun updateBackgroundImage(data: WiEditUpInfo?) {
        presenter.updateImageIcon(widgetType,data,binding?.ivBackground)
    }

    override fun updateBackgroundColor(data: WiEditUpInfo?) {
        presenter.updateIconImage(widgetType,data,binding?.ivBackground)
    }

    override fun updateBackgroundDelete(data: WiEditUpInfo?) {
        presenter.updateCover(widgetType,data,binding?.ivBackground)
    }

    override fun updateSeekbarAlpha(data: WiEditUpInfo?) {
        presenter.updateBackground(widgetType,data,binding?.ivBackground)
    }

    override fun updateFont(data: WiEditUpInfo?) {
        presenter.updateSubtitle(widgetType,data,binding?.subTitle)
    }

    override fun updateBorderColor(data: WiEditUpInfo?) {
        presenter.updateBorderColor(widgetType,data,binding?.ivBackground,binding?.ivBorder)
    }

    override fun updateBorderImage(data: WiEditUpInfo?) {
        presenter.updateBorderImage(widgetType,data,binding?.ivBackground,binding?.ivBorder)
    }

    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        if (editInfo==null) return
        binding?.apply {
            // Colors are set before presenter.bindItem, so anything bindItem sets on the same
            // views is applied after them.
            updateColor(editInfo)
            presenter.bindItem(widgetType,editInfo,this)
        }
    }

    override fun initViews() {
        binding= itemView.bindingOf(WiItemClock1TabBinding::class.java)
        binding?.apply {
            // Widget type ids of the two clock sizes
            when(widgetType){
                // Id 119 shows hours and minutes and id 120 adds seconds; any other id keeps the
                // layout's own size and formats.
                119-> {
                    clockLayout.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                    clockLayout.layoutParams.height = WidgetLayout.WidgetSizes.size138b
                    // The 12-hour pattern has no AM/PM marker, so 14:05 shows as "02:05" in
                    // 12-hour mode.
                    subTitle.setFormat24Hour("HH:mm")
                    subTitle.setFormat12Hour("hh:mm")
                }
                120-> {
                    clockLayout.layoutParams.width = WidgetLayout.WidgetSizes.size295
                    clockLayout.layoutParams.height = WidgetLayout.WidgetSizes.size138c
                    subTitle.setFormat24Hour("HH:mm:ss")
                    subTitle.setFormat12Hour("hh:mm:ss")
                }
            }
        }
    }
}
