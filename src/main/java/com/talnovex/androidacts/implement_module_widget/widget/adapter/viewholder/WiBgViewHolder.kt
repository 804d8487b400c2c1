/*
 * Shows one editable background row and passes the user's choices on. initView binds the layout
 * and wires the seek bar and the background selector to the presenter. bindData later fills the
 * name, alpha and colors from a WiEditDataListInfo that the holder keeps. Until initView has run,
 * binding is null, so bindData only stores the data.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.SeekBar
import app.listener.ActionListener
import app.viewbinding.getBinding as bindingOf
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditBgBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

class WiBgViewHolder(view: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(view, context) {

    /**
     * Held so that updateAlpha can write the seek bar value back into the bound item; while it is
     * null, updateAlpha does nothing.
     */
    var data: WiEditDataListInfo? = null
    var binding: WiItemEditBgBinding? = null
    fun updateAlpha(alpha: Int) {
        this.data?.alpha = alpha
    }

    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        if (data == null) return
        this.data = data
        binding?.apply {
            tvName.text = data.name
            // A zero or missing alpha leaves the seek bar and its label untouched
            val isTransparent = data.alpha?.equals(0) ?: true
            if (!isTransparent) {
                // This is reached only with a non-null, non-zero alpha: for example, 40 gives
                // progress 40 and the label "40%". A progress change also runs SeekBarListener,
                // which does not check fromUser, so binding calls onAlphaChanged as well.
                seekBar.progress = data.alpha!!
                tvAlpha.text = "${data.alpha}%"
            }

            // Colors are rendered only while the selector has none, so a later bind keeps the
            // first propertyList.
            if (bgSelector.colors.size <= 0) {
                bgSelector.renderColors(data.propertyList)
            }
        }
    }

    override fun initView(info: WiTypeInfo) {
        binding = itemView.bindingOf(WiItemEditBgBinding::class.java)
        binding?.apply {
            // The listener gets both the binding and the holder so that it can update the label
            // and the stored item together.
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this, this@WiBgViewHolder))
            bgSelector.setOnWiBgSelectListener(object : ActionListener {
                override fun onPickImageClick() {
                    presenter?.pickBackgroundImage()
                }

                override fun onColorClick(color: String) {
                    presenter?.onBgColorSelected(color)
                }

                override fun onRetry() {
                    presenter?.onStart()
                }

                override fun onNoneClick() {
                    presenter?.restoreBackground()
                }

                override fun onColorPickerClick() {
                    presenter?.openBgColorPicker()
                }
            })
        }
    }

    override fun handleClick(view: View, info: WiTypeInfo) {
    }

    class SeekBarListener(
        private val binding: WiItemEditBgBinding,
        private val holder: WiBgViewHolder
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * Runs on every change, whether from the user or from code: first the label, then the
         * stored alpha, then the presenter.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.tvAlpha.text = "${progress}%"
            holder.updateAlpha(progress)
            holder.presenter?.onAlphaChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
