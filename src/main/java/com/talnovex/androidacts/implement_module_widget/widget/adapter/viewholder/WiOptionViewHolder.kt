/*
 * A RecyclerView view holder that edits a titled, collapsible list of option rows taken from the
 * model's propertyList. Binding adopts that list, rebuilds one input row per entry stacked in a
 * ConstraintLayout, and sets the motion layout's progress from isExpanded. The arrow toggles
 * collapse and the add button appends a blank entry; adds and deletes change options and then
 * request a partial rebind with the "ITEM_OPTION" payload, which rebuilds the rows. Text edits
 * flow through OptionTextWatcher into onOptionTextChanged, and both edits and deletes pass the
 * whole list to the presenter.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import adapter.OptionEditListener
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditOptionBinding
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditOptionChildBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo
import app.viewbinding.ViewBindings

class WiOptionViewHolder(
    view: View,
    context: Context
) : WiDownBaseViewHolder<WiEditDataListInfo>(view, context), View.OnClickListener, OptionEditListener {

    var itemBinding: WiItemEditOptionBinding? = null
    /**
     * After binding this is the model's own propertyList object, since assignment does not copy,
     * so adds, deletes and edits change the model's list directly.
     */
    var options = mutableListOf<WiEditItemProPertyInfo>()
    /**
     * Kept on the holder and not on the model, so a recycled holder carries this state to the next
     * item it binds; progress 0 shows the expanded state and 1 the collapsed one.
     */
    var isExpanded = true

    override fun bindData(model: WiEditDataListInfo?, info: WiTypeInfo) {
        if (model == null) {
            return
        }
        // Reset before the empty check so a model without options never keeps the previous item's
        // list.
        options = mutableListOf()
        if (model.propertyList.isNullOrEmpty()) {
            return
        }

        options = model.propertyList!!
        itemBinding?.run {
            titleView.text = model.name
            refreshOptionViews()
            if (isExpanded) {
                motionLayout.progress = 0f
            } else {
                motionLayout.progress = 1f
            }
        }
    }

    override fun bindPayloads(model: Any?, payloads: List<Any>) {
        super.bindPayloads(model, payloads)
        // Only the first payload is compared; any other payload gets just the base class handling.
        if ("ITEM_OPTION" == payloads[0]) {
            itemBinding?.run {
                refreshOptionViews()
                if (isExpanded) {
                    motionLayout.progress = 0f
                } else {
                    motionLayout.progress = 1f
                }
            }
        }
    }

    override fun initView(info: WiTypeInfo) {
        itemBinding = ViewBindings.bind(itemView, WiItemEditOptionBinding::class.java)
        itemBinding?.run {
            arrow.setOnClickListener(this@WiOptionViewHolder)
            addButton.setOnClickListener (this@WiOptionViewHolder)
        }
    }

    override fun handleClick(v: View, info: WiTypeInfo) {
        itemBinding?.run {
            if (v == arrow) {
                // The new flag value is the value of the branch that ran; collapsing runs the
                // transition to its end and turns the arrow to -180 degrees over 400 ms.
                isExpanded = if (isExpanded) {
                    motionLayout.transitionToEnd()
                    ObjectAnimator.ofFloat(arrow, View.ROTATION, -180f).setDuration(400).start()
                    false
                } else {
                    motionLayout.transitionToStart()
                    ObjectAnimator.ofFloat(arrow, View.ROTATION, 0f).setDuration(400).start()
                    true
                }
            } else if (v == addButton) {
                // Caps the list at 12 entries; at 12 a toast is shown and nothing changes.
                if (options.size >= 12) {
                    ToastUtils.showShort("最多添加12个选项哦")
                    return
                }
                options.add(WiEditItemProPertyInfo())
                // The rows are not built here; the payload routes the rebind to bindPayloads,
                // which calls refreshOptionViews so the blank row appears.
                bindingAdapter?.notifyItemChanged(layoutPosition, "ITEM_OPTION")
            }
        }
    }

    fun refreshOptionViews() {
        itemBinding?.optionContainer?.removeAllViews()
        // Chains rows vertically: the first gets topToBottom = NO_ID, and each later row sits
        // below the previous row's generated id, so with ids a, b, c the row b sits under a and c
        // sits under b.
        var lastId = View.NO_ID
        for (i in options.indices) {
            val optionChild = createOptionView(options[i].itemValue, i)
            optionChild.id = View.generateViewId()
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.topToBottom = lastId
            lastId = optionChild.id
            itemBinding?.optionContainer?.addView(optionChild, params)
        }
    }

    fun createOptionView(text: String?, index: Int): View {
        // Inflated without a parent; layout params are supplied when refreshOptionViews adds the
        // view.
        val optionChild = LayoutInflater.from(context).inflate(R.layout.wi_item_edit_option_child, null)
        val childBinding = ViewBindings.bind(optionChild, WiItemEditOptionChildBinding::class.java)
        if (text.isNullOrBlank()) {
            childBinding.editText.setText("")
        } else {
            childBinding.editText.setText(text)
        }
        // 绑定文本变化（通过接口回调）
        childBinding.editText.addTextChangedListener(OptionTextWatcher(this, index))
        childBinding.editText.setOnEditorActionListener (object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done hides the keyboard, clears focus and consumes the event; any other action
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(childBinding.editText)
                    childBinding.editText.clearFocus()
                    return true
                }
                return false
            }

        })
        // 删除监听
        childBinding.deleteButton.setOnClickListener {
            // At least one option is kept; after a removal the payload rebind rebuilds the rows
            // with fresh indices.
            if (options.size > 1) {
                options.removeAt(index)
                itemBinding?.optionContainer?.removeViewAt(index)
                bindingAdapter?.notifyItemChanged(layoutPosition, "ITEM_OPTION")
            } else {
                ToastUtils.showShort("至少保留一个选项哦")
            }
            // Runs in both branches, so the presenter is told even when the delete was refused.
            presenter?.onOptionsChanged(options)
        }

        return optionChild
    }

    // 监听输入变化
    class OptionTextWatcher(callback: OptionEditListener, position: Int): TextWatcher{

        /**
         * The index this watcher reports, matching the row's place in options when the row was
         * built.
         */
        var callback: OptionEditListener? = callback
        var position: Int = position

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(s: Editable?) {
            callback?.onOptionTextChanged(s, position)
        }

    }

    override fun onOptionTextChanged(editable: Editable?, position: Int) {
        // The entry at the watcher's index takes the new text, then the presenter gets the whole
        // list.
        options[position].itemValue = editable.toString()
        presenter?.onOptionsChanged(options)
    }

}
