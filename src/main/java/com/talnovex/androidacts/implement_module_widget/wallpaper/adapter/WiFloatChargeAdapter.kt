/*
 * Adapter for a floating charge panel that shows the battery level as a progress bar and a
 * percentage. Items of type 0 get the full binding, while type 1 only inflates its layout. Unless
 * an item comes from "Lock", the panel also offers a sound toggle, a settings area with a
 * charge-voice switch, and a button that opens the charge page and closes the floating widget. A
 * partial update with the payload "updateBattery" refreshes only the battery readout.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import android.content.Intent
import android.view.View
import app.battery.BatteryMonitor
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFloatChargeViewBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiFloatChargeInfo
import app.floating.FloatingWidgetManager
import javax.inject.Inject
import app.route.gone
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter
import app.settings.AppSettings
import app.viewbinding.bind

class WiFloatChargeAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<WiFloatChargeInfo, BaseViewHolder>() {

    /**
     * Told of each sound toggle click. When it is null, only the item and AppSettings change.
     */
    var voiceListener: VoiceToggleListener? = null

    init {
        addItemType(0, R.layout.wi_float_charge_view)
        addItemType(1, R.layout.wi_float_charge_view_transtract)
    }

    override fun convert(holder: BaseViewHolder, item: WiFloatChargeInfo) {
        if (holder.itemViewType == 0) {
            //电池电量
            val viewChargeFloatingBinding = holder.itemView.bind(WiFloatChargeViewBinding::class.java)
            // toInt truncates rather than rounds, so a level of 87.9 shows as 87%.
            val batteryPower = BatteryMonitor.getBatteryLevel(context)
            viewChargeFloatingBinding.progressBar.progress = batteryPower.toInt()
            viewChargeFloatingBinding.tvPercent.text = "${batteryPower.toInt()}" + "%"

            // Items whose fromType is "Lock" hide the sound, settings and replace controls. Any
            // other value, including null, shows them and wires their listeners.
            if ("Lock" == item.fromType) {
                viewChargeFloatingBinding.ivSoundSwitch.gone(true)
                viewChargeFloatingBinding.ivSetting.gone(true)
                viewChargeFloatingBinding.tvReplace.gone(true)
            } else {
                viewChargeFloatingBinding.ivSoundSwitch.gone(false)
                viewChargeFloatingBinding.ivSetting.gone(false)
                viewChargeFloatingBinding.tvReplace.gone(false)

                viewChargeFloatingBinding.ivSoundSwitch.isSelected = item.hasVoice
                viewChargeFloatingBinding.ivSoundSwitch.setOnClickListener {
                    // A click flips the selection. hasVoice and AppSettings.isChargeVoice store
                    // the new state, and the listener receives the same state, which is true when
                    // sound was just switched on.
                    viewChargeFloatingBinding.ivSoundSwitch.isSelected = !it.isSelected
                    item.hasVoice = it.isSelected
                    // 直接调用AppSettings的方法
                    AppSettings.isChargeVoice = it.isSelected
                    voiceListener?.onVoiceToggled(it.isSelected)
                }

                viewChargeFloatingBinding.ivSetting.setOnClickListener {
                    // ivSetting passes true to gone when the settings area is visible and false
                    // otherwise. ivSettingToggle below only ever passes true, and only when the
                    // area is visible.
                    viewChargeFloatingBinding.setting.gone(viewChargeFloatingBinding.setting.visibility == View.VISIBLE)
                }

                viewChargeFloatingBinding.ivSettingToggle.setOnClickListener {
                    if (viewChargeFloatingBinding.setting.visibility == View.VISIBLE) {
                        viewChargeFloatingBinding.setting.gone(true)
                    }
                }

                // The switch reads AppSettings.isChargeVoice at bind time and writes it on change.
                // It shares that setting with the sound toggle, but it does not update
                // ivSoundSwitch or item.hasVoice.
                viewChargeFloatingBinding.swChargeVoice.isChecked = AppSettings.isChargeVoice
                viewChargeFloatingBinding.swChargeVoice.setOnCheckedChangeListener { _, isChecked ->
                    viewChargeFloatingBinding.swChargeVoice.isChecked = isChecked
                    AppSettings.isChargeVoice = isChecked
                }

                viewChargeFloatingBinding.tvReplace.setOnClickListener {
                    // LogisticsCenter.completion fills in the postcard's destination class so a
                    // plain Intent can be built. FLAG_ACTIVITY_NEW_TASK lets the start work from a
                    // non-activity context.
                    val postcard = ARouter.getInstance().build("/widget/activity/WiChargeActivity")
                    LogisticsCenter.completion(postcard)
                    Intent(context, postcard.destination).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    }
                    FloatingWidgetManager.dismiss()
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WiFloatChargeInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined. Any other payload, or a row of type 1, leaves the
        // views unchanged.
        val payload = payloads[0]
        if ("updateBattery" == payload && holder.itemViewType == 0) {
            val fChargingBinding = holder.itemView.bind(WiFloatChargeViewBinding::class.java)
            val batteryPower: Float = BatteryMonitor.getBatteryLevel(context)
            fChargingBinding.progressBar.progress = batteryPower.toInt()
            fChargingBinding.tvPercent.text = "${batteryPower.toInt()}" + "%"
        }
    }

    interface VoiceToggleListener {
        fun onVoiceToggled(isSoundOn: Boolean)
    }
}
