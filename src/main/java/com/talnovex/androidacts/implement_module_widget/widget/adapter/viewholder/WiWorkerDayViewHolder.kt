/*
 * Shows one edit row as a name plus a set of tappable value chips. bindData clears old chips and
 * selections, then calls createItemView for each property. Each chip records itself in
 * selectedValues if already selected. Its click flips the property's selected flag between "1" and
 * "0", restyles it through updateItemState and passes selectedValues to the presenter. initView
 * must run before bindData.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.viewbinding.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditWorkerDayBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemWorkerDayBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import me.charity.core.R
import app.route.setGone

class WiWorkerDayViewHolder(view: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(view, context){

    private var binding: WiItemEditWorkerDayBinding? = null

    private var propertyList: List<WiEditItemProPertyInfo>? = null

    /**
     * Values of the selected chips in the order they were added: first those selected at bind
     * time, then ones added by clicks. The same list object is handed to the presenter on each
     * click.
     */
    var selectedValues: MutableList<String> = mutableListOf()

    /**
     * Kept so click handlers can write the selection back into its propertyList.
     */
    private var dataInfo: WiEditDataListInfo? = null

    override fun initView(info: WiTypeInfo) {
        binding = getBinding<WiItemEditWorkerDayBinding?>(itemView,WiItemEditWorkerDayBinding::class.java)
    }

    override fun handleClick(v: View, info: WiTypeInfo) {

    }


    override fun bindData(dataInfo: WiEditDataListInfo?, info: WiTypeInfo) {
        if (dataInfo == null) return
        this.dataInfo = dataInfo
        binding?.apply {
            nameText.text = dataInfo.name
        }
        propertyList = dataInfo.propertyList
        // Both resets matter because bindData may run again on this holder; without them old chips
        // and values would pile up beside the new ones.
        selectedValues.clear()
        binding?.container?.removeAllViews()
        propertyList?.apply {
            if (isNotEmpty()){
                binding?.apply {
                    //只循环生成item
                    indices.forEach { index ->
                        val itemView1 = createItemView(propertyList!![index],index)
                        itemView1.id = View.generateViewId()
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // 宽度充满父容器
                            ViewGroup.LayoutParams.WRAP_CONTENT // 高度根据内容自适应
                        )
                        // Each chip fills the row width with a 16dp left inset.
                        params.leftMargin = SizeUtils.dp2px(16f)
                        itemView1.id.apply {
                            container.addView(itemView1,params)
                        }
                    }
                }

            }
        }

    }

    /**
     * index must be the chip's position in propertyList, since the click handler looks the
     * property up again by that index. A blank itemValue yields a hidden chip with no click
     * handler and no style.
     */
    fun createItemView(proInfo: WiEditItemProPertyInfo?,index:Int): View {
        // 创建一个新的 View 实例
        val itemView = LayoutInflater.from(context).inflate(com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_worker_day, null)
        val binding = getBinding<WiItemItemWorkerDayBinding>(itemView, WiItemItemWorkerDayBinding::class.java)
        if (proInfo?.itemValue.isNullOrBlank()){
            binding.text.setGone(true)
        }else{
            binding.text.setGone(false)

            // 绑定数据到视图
            binding.text.text  = proInfo?.itemValue
            // 在视图创建时根据状态设置初始样式
            binding.let {
                // 设置初始样式
                updateItemState(it,proInfo)
                //当前状态是已经选中则记入已选列表
                if (proInfo?.isSelect == true) {
                    proInfo.itemValue.let {
                        selectedValues.add(it.orEmpty())
                    }
                }
                // 设置点击事件
                binding.text.setOnClickListener {
                    // Reads the live state from propertyList rather than proInfo, then sets
                    // selected to "0" or "1" on the property in both propertyList and dataInfo.
                    val isCurrentSelect = propertyList?.get(index)?.isSelect == true
                    //当前状态为已选中-》需要变成非选中
                    if (isCurrentSelect){
                        propertyList?.get(index)?.selected = "0"
                        // remove drops only the first equal entry, so chips with the same text are
                        // not told apart.
                        selectedValues.remove(proInfo?.itemValue)
                        dataInfo?.propertyList?.get(index)?.selected = "0"
                    }else{
                        //当前状态为未选中-》需要标记为选中
                        propertyList?.get(index)?.selected = "1"
                        dataInfo?.propertyList?.get(index)?.selected = "1"
                        proInfo?.itemValue.let {  selectedValues.add(it ?: "") }
                    }
                    updateItemState(binding,proInfo)
                    presenter?.onWorkdaysChanged(selectedValues)
                }
            }
        }



        return itemView
    }

    /**
     * Does nothing when proInfo is null. Otherwise the view's selected flag mirrors isSelect:
     * selected chips get white text on one background, unselected chips grey text on another.
     */
    private fun updateItemState(binding: WiItemItemWorkerDayBinding, proInfo: WiEditItemProPertyInfo?) {
        proInfo?.let {
            binding.text.isSelected = it.isSelect
            if (binding.text.isSelected){
                binding.text.setTextColor(ContextCompat.getColor(context,R.color.white))
                binding.text.setBackgroundResource(com.talnovex.androidacts.implement_module_widget.R.drawable.wi_shape_radius8_solid_color737cfd)
            }else{
                binding.text.setTextColor(ContextCompat.getColor(context,com.talnovex.androidacts.implement_module_widget.R.color.wi_666666))
                binding.text.setBackgroundResource(com.talnovex.androidacts.implement_module_widget.R.drawable.wi_shape_radius8_solid_color1a6565)
            }
        }
    }


}
