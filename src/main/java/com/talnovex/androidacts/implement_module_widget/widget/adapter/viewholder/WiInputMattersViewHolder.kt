package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import config.EditTextConfig
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView.OnEditorActionListener
import androidx.constraintlayout.widget.ConstraintLayout
import app.input.InputCallbacks
import app.route.setOnClickDeleteIconListener
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditInputMattersBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMattersChildBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

class WiInputMattersViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context), InputCallbacks {

    var editDataList: WiEditDataListInfo? = null
    var binding: WiItemEditInputMattersBinding? = null
    /**
     * Holds one entry per propertyList element, in the same order, so a position i means the same
     * row here, in propertyList and in the container's i-th child.
     */
    val toDoList: MutableList<WiEditToDoInfo> by lazy { mutableListOf() }


    /**
     * 根据 todo 集合，同步
     *
     * @param todos
     */
    private fun syncToDoList(todos: List<WiEditToDoInfo>) {
        val propertyInfoList: List<WiEditItemProPertyInfo> = editDataList?.propertyList ?: emptyList()

        // 将 todoList 中的数据同步到 propertyInfoList 中
        for (i in todos.indices) {
            if (propertyInfoList.isEmpty()) {
                ToastUtils.showShort("数据错误")
            } else {
                propertyInfoList[i].id = todos[i].id
                propertyInfoList[i].itemValue = todos[i].name
                propertyInfoList[i].content = todos[i].content
                propertyInfoList[i].selected = todos[i].isChecked
            }
        }
        // 将 name 不为空的项添加到 list
        val list = todos.filter { !it.name.isNullOrBlank() }

        // 将有内容的数据，回传到 presenter 层
        val filterData = list as MutableList<WiEditToDoInfo>
        // Only rows with a non-blank name reach the presenter. For example, rows named "a", "" and
        // "b" send two entries, while propertyList still keeps all three.
        presenter?.onTodosChanged(filterData)
    }

    /**
     * A blank row cannot be ticked, so the box is disabled and cleared. Once the change listener
     * is attached, clearing the box fires onTextChanged2 with "0", so erasing the text of a ticked
     * row also marks it as not done.
     */
    override fun onCheckBoxChanged(text: String?, position: Int, checkbox: CheckBox) {
        if (text.isNullOrBlank()) {
            checkbox.isFocusable=false
            checkbox.isClickable=false
            checkbox.isChecked=false
        } else {
            checkbox.isFocusable=true
            checkbox.isClickable=true
        }
    }


    /**
     * 根据 toDoList 刷新子 view 列表（多选框和输入框 editText）
     */
    fun refreshChildViews() {
        // Children from an earlier bind are removed before an empty list returns.
        binding?.clContainer?.removeAllViews()
        if (toDoList.isEmpty()) {
            return
        }

        // -1 is ConstraintLayout's UNSET value, so the first child gets no top constraint; each
        // later child sits 16dp below the one before it.
        var lastViewId = -1
        for (i in toDoList.indices) {
            // 获取要添加的新布局的视图
            val newView = createChildView(toDoList[i].name, toDoList[i].isChecked, i)
            // 生成一个唯一的 id，用于约束布局
            newView.id = View.generateViewId()

            // 创建约束布局参数
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 设置顶部约束为上一个 item 的底部
            layoutParams.topToBottom = lastViewId
            layoutParams.topMargin = SizeUtils.dp2px(16f)
            // 将当前视图的 ID 记录为下一个 item 的顶部参考 ID
            lastViewId = newView.id
            // 将新布局添加到父布局中，并设置约束参数
            binding?.clContainer?.addView(newView, layoutParams)
        }
    }


    /**
     * Clears the row's name and tick in the data only; the child views are not rebuilt here.
     */
    override fun onItemClicked(text: String?, position: Int) {
        if (toDoList.isEmpty()) {
            return
        }
        // 根据 position 获取对应的 MatterInfo
        val matterInfo = toDoList[position]
        matterInfo.name = ""
        matterInfo.isChecked = "0"

        syncToDoList(toDoList)
    }

    // 动态创建一个 View
    fun createChildView(title: String?, checkStr: String?, position: Int): View {
        // 动态加载布局
        val childView = LayoutInflater.from(context2).inflate(R.layout.wi_item_matters_child, null)
        // 获取布局视图的绑定对象
        val childViewHolder: WiItemMattersChildBinding = ViewBindings.bind(
            childView,
            WiItemMattersChildBinding::class.java
        )

        val editText = childViewHolder.etText
        val checkBox: CheckBox = childViewHolder.cbTask

        // The watcher is added before setText, so the initial title also runs through
        // afterTextChanged. That call sets the checkbox state and syncs to the presenter while the
        // row is still being built.
        val itemTextWatcher = ItemTextWatcher(this, position, checkBox)
        editText.addTextChangedListener(itemTextWatcher)
        if (title.isNullOrBlank()) {
            childViewHolder.etText.setText("")
        } else {
            childViewHolder.etText.setText(title)
        }

        EditTextConfig.apply(childViewHolder.etText)
        // 为输入框添加回车键监听器
        childViewHolder.etText.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to their default handling.
                KeyboardUtils.hideSoftInput(childViewHolder.etText)
                // 如果完成按钮被点击，关闭键盘并清除 EditText 焦点
                childViewHolder.etText.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })

        // 设置 checkBox 的选中状态
        childViewHolder.cbTask.setChecked("1" == checkStr)

        // Runs after setChecked, so a blank title forces the box off. Both calls run before the
        // listener below is attached, so neither triggers onTextChanged2.
        onCheckBoxChanged(title, position, childViewHolder.cbTask);
        childViewHolder.cbTask.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            // 更新 checkbox 状态，例如标记任务是否完成
            onTextChanged2(if (isChecked) "1" else "0", if (isChecked) "已完成" else "未完成", position)
        }

        // 为删除图标设置点击事件
        childViewHolder.etText.setOnClickDeleteIconListener {
            // 清空该条目的内容和选中状态
            onItemClicked("", position)
        }

        return childView
    }


    /**
     * Here text is the "1"/"0" tick flag and content is its label; both come from the checkbox
     * listener.
     */
    override fun onTextChanged2(text: String?, content: String, position: Int) {
        if (toDoList.isEmpty()) {
            return
        }
        // 根据 position 获取对应的 MatterInfo
        val todo = toDoList[position]
        todo.isChecked = text
        todo.content = content
        syncToDoList(toDoList)

    }

    override fun onEditableChanged(text: Editable?, position: Int) {
        if (toDoList.isEmpty()) {
            return
        }
        // 根据 position 更新对应的 MatterInfo
        val matterInfo = toDoList[position]
        matterInfo.name = text.toString()
        syncToDoList(toDoList)
    }


    /**
     * position 映射到一个引用对象列表中的位置
     */
    class ItemTextWatcher(
        callback: InputCallbacks, // 用于获取内容改变的回调
        private var position: Int, // 当前 EditText 的位置
        var checkbox: CheckBox
    ) : TextWatcher {
        private var callback: InputCallbacks? = callback

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 在文本改变之前执行，可以在这里处理逻辑
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 在文本改变时执行，通常在这里更新数据
        }

        /**
         * Runs the checkbox rule before the name update. A row cleared to blank is therefore
         * unticked and synced as "0" before its empty name is synced.
         */
        override fun afterTextChanged(s: Editable?) {
            callback?.onCheckBoxChanged(s.toString(), position, checkbox)

            // 文本改变后回调
            callback?.onEditableChanged(s, position)
        }

    }


    override fun bindData(item: WiEditDataListInfo?, info: WiTypeInfo) {
        // A null item leaves the previous rows and editDataList in place.
        if (item == null) {
            return
        }
        editDataList = item
        binding?.let {
            it.etText.setText(item.name)

            // 根据 propertyList 重建 toDoList
            toDoList.clear()
            if (!item.propertyList.isNullOrEmpty()) {
                for (i in item.propertyList!!.indices) {
                    val todoInfo = WiEditToDoInfo()
                    todoInfo.id = item.propertyList!![i].id
                    todoInfo.name = item.propertyList!![i].itemValue
                    // A missing selected value becomes "0", so every rebuilt entry has a tick
                    // flag.
                    todoInfo.isChecked = item.propertyList!![i].selected ?: "0"
                    //设置content
                    if (todoInfo.isDone) {
                        todoInfo.content = "已完成"
                    } else {
                        todoInfo.content = "未完成"
                    }
                    toDoList.add(todoInfo)
                }
            }
            //根据 toDoList 动态添加多个子 view
            refreshChildViews()
        }


    }

    /**
     * Must run before bindData; until then binding is null and no rows are shown.
     */
    override fun initView(info: WiTypeInfo) {
        // 绑定 itemView 的 ViewBinding
        binding = ViewBindings.bind(itemView, WiItemEditInputMattersBinding::class.java)
    }

    override fun handleClick(v: View, info: WiTypeInfo) {
    }
}
