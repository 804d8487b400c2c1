/*
 * Shows an input item whose entries each get their own text row, stacked vertically inside a
 * ConstraintLayout container. bindData stores the item and its list, then addPropertyViews
 * rebuilds the rows. createItemView inflates each row, attaches an ItemTextWatcher carrying the
 * row index, and fills in the stored value. Edits in rows 0 and 1 go to the presenter and then
 * through onTextUpdated into editData's propertyList. setAllItemValues writes one text into every
 * entry and redraws the rows.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.adapter.EditorActions
import adapter.TextUpdateListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditInputBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemInputBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.viewbinding.ViewBindings

/**
 * 输入viewholder
 */
class WiInputViewHolder(itemView: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(itemView, context), TextUpdateListener{
    var binding:WiItemEditInputBinding? = null
    /**
     * This only binds the views; the rows themselves are built in bindData.
     */
    override fun initView(t: WiTypeInfo) {
        binding = ViewBindings.bind(itemView,WiItemEditInputBinding::class.java)
    }

    override fun handleClick(v: View, t: WiTypeInfo) {
    }

    override fun bindData(any: WiEditDataListInfo?, t: WiTypeInfo) {
        any?: return
        editData = any
        propertyList = any.propertyList
        binding?.apply {
            titleText.text = any.name
            //添加条目,通过定义id并约束到上一个条目下方实现
            addPropertyViews(this,propertyList)
        }
    }

    fun addPropertyViews(binding: WiItemEditInputBinding, list: List<WiEditItemProPertyInfo>?) {
        //添加条目,通过定义id并约束到上一个条目下方实现
        list?.let { it ->
            if(it.isNotEmpty()) {
                // Old rows are removed only for a non-empty list; a null or empty list leaves the
                // rows already shown.
                binding?.container?.removeAllViews()
                // -1 equals ConstraintLayout's UNSET, so the first row gets no top constraint and
                // sits at the container's top, below its margin.
                var lastId = -1
                for (i in it.indices) {
                    val itemView = createItemView(i, it[i])
                    itemView.id = View.generateViewId()
                    var layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each row is pinned below the previous one by id. For example, row 2's top
                    // goes to row 1's generated id, 16dp lower.
                    layoutParams.topToBottom = lastId
                    layoutParams.topMargin = SizeUtils.dp2px(16f)
                    lastId = itemView.id
                    binding?.container?.addView(itemView, layoutParams)
                }
            }
        }
    }

    var editData: WiEditDataListInfo? = null
    var propertyList:List<WiEditItemProPertyInfo>? = null


    fun createItemView(position: Int, item: WiEditItemProPertyInfo?): View {
        // The row is inflated without a parent, so the layout params supplied in addPropertyViews
        // are the ones that take effect.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.wi_item_item_input, null)
        //绑定
        val itemBinding: WiItemItemInputBinding =
            ViewBindings.bind(itemView, WiItemItemInputBinding::class.java)
        itemBinding?.apply {
            //输入文本改变
            editText.addTextChangedListener(
                ItemTextWatcher(
                    this@WiInputViewHolder,
                    presenter!!,
                    position
                )
            )
            //输入法完成按钮 隐藏键盘
            editText.setOnEditorActionListener(ItemEditorActionListener(this))
            // The watcher is attached before the text is set, so filling rows 0 and 1 already
            // reports their stored value to the presenter and writes it back into the entry.
            editText.setText(item?.itemValue)
            item?.itemValue?.let {
                //输入框光标设置到末尾
                editText.setSelection(it.length)
            }
        }
        //输入框设置内容等
        return itemView
    }

    /**
     * 输入改变返回字符串
     */
    override fun onTextUpdated(text: String, position: Int) {
        val list = editData?.propertyList
        list?.let {
            if(it.isNotEmpty()) {
                // position is the row index carried by ItemTextWatcher; only 0 and 1 arrive here.
                it[position].itemValue = text
            }
        }
    }
    /**
     * 设置所有条目数据
     */
    fun setAllItemValues(text: String) {
        //propertyList不为空
        propertyList?.let { list ->
            if (list.isNotEmpty()) {
                // The rows are rebuilt after every assignment, and the last rebuild shows the new
                // text in all rows. Each rebuild also re-reports rows 0 and 1 to the presenter.
                for (i in list.indices) {
                    list[i].itemValue = text
                    binding?.let { addPropertyViews(it,propertyList) }
                }
            }
        }
    }

    //内部类实现条目输入监听
    class ItemTextWatcher(
        var updateCallback: TextUpdateListener,
        var callback: EditorActions,
        //编辑的输入框的位置
        var index: Int
    ) : TextWatcher {

        @Override
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        @Override
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        @Override
        override fun afterTextChanged(s: Editable?) {
            // Only rows 0 and 1 report: row 0 to onTitleTextChanged, row 1 to onSubtitleChanged.
            // Rows from 2 on neither notify the presenter nor store their text.
            when (index) {
                0
                -> {
                    callback.onTitleTextChanged(s)
                    //输入文本改变
                    updateCallback.onTextUpdated(s.toString(), index)
                }
                1
                -> {
                    callback.onSubtitleChanged(s)
                    //输入文本改变
                    updateCallback.onTextUpdated(s.toString(), index)
                }
                else
                -> {
                }
            }
        }
    }
}
