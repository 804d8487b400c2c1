/*
 * A list row that edits one whole number with a seek bar, in a size mode or a temperature mode
 * picked by the item type. initView binds the views and sets the bar's range and listener for the
 * mode. bindData then fills the label and moves the bar to the stored value. Each progress change
 * is shown in a text view, written back into the held data object and passed to the presenter.
 * initView must run before bindData, because bindData returns early while binding is null.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.SeekBar
import app.viewbinding.ViewBindings
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditSizeBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

class WiSizeViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo?>(view, context) {
    /**
     * Null until initView binds the item view; all later methods check it before use.
     */
    private var binding: WiItemEditSizeBinding? = null
    /**
     * Data from the latest bindData call, which the listeners write progress back into.
     */
    private var editDataInfo: WiEditDataListInfo? = null

    override fun initView(editTypeInfo: WiTypeInfo) {
        binding = ViewBindings.bind(
            itemView, WiItemEditSizeBinding::class.java
        )
        val binding = this.binding ?: return
        when (editTypeInfo.itemType) {
            "19_001" -> {
                // Size range is 0..18, since the minimum stays at its default of 0.
                binding.hasLoaded.max = 18
                binding.hasLoaded.setOnSeekBarChangeListener(SizeProgressListener(binding, this))
            }

            "19_002" -> {
                // SeekBar.min exists only from API 26, so older devices keep a minimum of 0; the
                // maximum is left as the view already has it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.hasLoaded.min = 16
                }
                binding.hasLoaded.setOnSeekBarChangeListener(TemperatureProgressListener(binding, this))
            }
        }
    }

    override fun bindData(editDataInfo: WiEditDataListInfo?, editTypeInfo: WiTypeInfo) {
        var value: Int
        // A null item leaves the earlier data and views unchanged.
        editDataInfo ?: return
        this.editDataInfo = editDataInfo
        val binding = this.binding ?: return
        when (editTypeInfo.itemType) {
            "19_001" -> {
                binding.lastPageReached.text = this.editDataInfo?.name
                val optionInfoList = editDataInfo.propertyList
                if (optionInfoList == null || optionInfoList.isEmpty()) {
                    return
                }
                // Only the first property holds the size and it must be an integer string; an
                // empty or non-numeric value makes toInt throw.
                value = optionInfoList[0].itemValue.orEmpty().toInt()
                // Out-of-range values are clamped, so "25" shows as 18; a change here also fires
                // SizeProgressListener, which writes the value back and notifies the presenter.
                binding.hasLoaded.progress = value
            }

            "19_002" -> {
                binding.lastPageReached.text = editDataInfo.name
                // 気温シークバー初期化（デフォルト26℃）
                value = editDataInfo.temperProgress ?: 26
                // A bar below API 26 may also show values under 16, because its minimum was not
                // raised.
                binding.hasLoaded.progress = value
            }
        }
    }

    /**
     * プロパティ情報の更新
     */
    fun updateItemValue(value: Int) {
        // Stores the size as text in the first property, so 12 becomes "12"; nothing is written
        // while binding is null or the property list is null or empty.
        val optionInfoList: List<WiEditItemProPertyInfo>? =
            editDataInfo?.propertyList
        if (binding != null && optionInfoList != null && !optionInfoList.isEmpty()) {
            val optionInfo = optionInfoList[0]
            optionInfo.itemValue = value.toString()
        }
    }

    override fun handleClick(v: View, editTypeInfo: WiTypeInfo) {
    }

    /**
     * サイズシークバーリスナー
     */
    private class SizeProgressListener(
        private val binding: WiItemEditSizeBinding,
        private val holder: WiSizeViewHolder
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.imageLoader.text = progress.toString()
            holder.updateItemValue(progress)
            val presenter = holder.presenter
            presenter?.onTextSizeChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * 気温シークバーリスナー
     */
    private class TemperatureProgressListener(
        private val binding: WiItemEditSizeBinding,
        private val viewHolder: WiSizeViewHolder
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.imageLoader.text = progress.toString() + "℃"
            val editDataInfo = viewHolder.editDataInfo
            editDataInfo?.temperProgress = progress
            val presenter = viewHolder.presenter
            presenter?.onTemperatureChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
