/*
 * Base for list rows that bind edit data of type WiEditDataListInfo. The adapter injects shared
 * state through the bind setters: activity, fragment manager, callback, presenter, position and
 * type. Call bindTypeInfo before any data is bound or any click arrives, because both bindData and
 * onClick read the stored typeInfo. Generic bindData drops any item that is not a
 * WiEditDataListInfo and passes the others to the typed abstract bindData with the stored type.
 * Clicks go to handleClick with that same type.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import adapter.Callback
import app.adapter.EditorActions
import toast.ToastUtils2
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

open abstract class WiDownBaseViewHolder<T>(
    view: View,
    context: Context
) : WiBaseViewHolder<Any>(view, context) {

    open var callback: Callback? = null
    var activity: FragmentActivity? = null
    open var fragmentManager: FragmentManager? = null
    var typeInfo: WiTypeInfo? = null
    /**
     * Stays -1 until bindPositionIndex is called.
     */
    var positionIndex = -1
    open var presenter: EditorActions? = null

    fun setActivityRef(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun bindFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun bindData(item: Any?) {
        // Any other item type is ignored without notice.
        if (item is WiEditDataListInfo) {
            if (this.typeInfo == null) {
                // If bindTypeInfo has not run, a toast is shown instead of binding, and the
                // subclass never sees the item.
                ToastUtils2.show("code type is error")
            } else {
                bindData(item, this.typeInfo!!)
            }
        }
    }

    abstract fun bindData(item: WiEditDataListInfo?, type: WiTypeInfo)

    override fun isOverrideEnabled(): Boolean {
        return true
    }

    fun bindCallback(callback: Callback?) {
        this.callback = callback
    }

    fun bindPresenter(presenter: EditorActions?) {
        this.presenter = presenter
    }

    override fun bindPayloads(item: Any?, payloads: List<Any>) {
        val isStyle1 = item is WiEditDataListInfo;
    }

    override fun onClick(v: View) {
        // The type must already be set through bindTypeInfo, because typeInfo!! throws while it is
        // null.
        handleClick(v, this.typeInfo!!)
    }

    abstract fun handleClick(v: View, type: WiTypeInfo)
    abstract fun initView(typeInfo: WiTypeInfo)

    fun bindTypeInfo(typeInfo: WiTypeInfo) {
        // The type is stored before initView runs, so the subclass's view setup and later bindData
        // and onClick calls all see the same type.
        this.typeInfo = typeInfo
        initView(typeInfo)
    }

    fun bindPositionIndex(position: Int) {
        this.positionIndex = position
    }
}
