/*
 * Shows a note field made of a title and one text box. The box's text is copied into every
 * selected entry of the bound item's propertyList and is also sent to the presenter as title text.
 * initView binds the views and attaches one NoteTextWatcher. bindData then fills the box from the
 * selected entries and detaches that watcher while it resets the box. Each later edit flows from
 * the watcher to the presenter, then through onTextUpdated into editData.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import app.adapter.EditorActions
import adapter.TextUpdateListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditInputNoteBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.viewbinding.ViewBindings

/**
 * 备注输入viewholder
 */
class WiInputNoteViewHolder(itemView: View, context: Context) : WiDownBaseViewHolder<WiEditDataListInfo>(itemView, context), TextUpdateListener{
    var binding: WiItemEditInputNoteBinding? = null
    /**
     * Kept so that bindData can remove and re-add this same watcher instance around a reset.
     */
    private var noteWatcher: NoteTextWatcher? = null

    /**
     * 请在presenter初始化之后再调用initView()
     */
    override fun initView(t: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditInputNoteBinding::class.java)
        binding?.apply {
            //清除
            clearButton.setOnClickListener(this@WiInputNoteViewHolder)
            //输入文本改变
            editText.addTextChangedListener(
                NoteTextWatcher(
                    this@WiInputNoteViewHolder,
                    presenter!!
                ).also { noteWatcher = it }
            )
            //输入法完成按钮 隐藏键盘
            editText.setOnEditorActionListener(NoteEditorActionListener(this))
        }
    }

    override fun handleClick(v: View, t: WiTypeInfo) {
        binding?.let {
            when(v) {
                it.clearButton-> {
                    // Clearing goes through the watcher, so the presenter receives the empty text
                    // and every selected entry is set to empty.
                    it.editText.text?.clear()
                }
            }
        }
    }

    override fun bindData(any: WiEditDataListInfo?, t: WiTypeInfo) {
        val data = any ?: return
        editData = data
        val list = data.propertyList
        binding?.apply {
            titleText.text = data.name
            // For example, a list of three unselected entries resets the box to empty, and so does
            // a null list.
            if (list.isNullOrEmpty() || list.none { it.isSelect }) {
                // Cleared with the watcher detached, so the presenter's title is left as it is.
                noteWatcher?.let { editText.removeTextChangedListener(it) }
                editText.setText("")
                noteWatcher?.let { editText.addTextChangedListener(it) }
            }
            list?.let {
                if (list.isNotEmpty()) {
                    // The box is set once for each selected entry while the watcher is attached,
                    // so each call notifies the presenter and writes the value back. If two
                    // entries are selected, the later one's value is the one left showing.
                    for (i in list.indices) {
                        val editItemProPertyInfo = list[i]
                        if (editItemProPertyInfo.isSelect) {
                            val content = editItemProPertyInfo.itemValue
                            this.editText.setText(content)
                        }
                    }
                }
            }
            //存储当前编辑的条目位置
            editText.tag = bindingAdapterPosition
        }
    }

    var editData: WiEditDataListInfo? = null

    /**
     * 输入改变返回字符串
     */
    override fun onTextUpdated(text: String, position: Int) {
        // The position argument is ignored. Nothing is stored when editData is unset or no entry
        // is selected.
        val list = editData?.propertyList
        list?.let {
            if(it.isNotEmpty()) {
                for (j in it.indices) {
                    //判断有勾选中的
                    if (it[j].isSelect) {
                        it[j].itemValue = text
                    }
                }
            }
        }
    }
    //内部类实现
    class NoteTextWatcher(updateCallback: TextUpdateListener, callback: EditorActions) : TextWatcher {
        var callback: EditorActions
        var updateCallback: TextUpdateListener
        
        init {
            this.updateCallback = updateCallback
            this.callback = callback
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The presenter is told first and then the holder. The 0 passed as position is not
            // used by this holder's onTextUpdated.
            callback.onTitleTextChanged(s)
            //输入文本改变
            updateCallback.onTextUpdated(s.toString(), 0)
        }
    }
}
