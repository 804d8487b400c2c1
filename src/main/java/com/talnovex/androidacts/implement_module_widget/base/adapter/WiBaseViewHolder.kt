package com.talnovex.androidacts.implement_module_widget.base.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基础 ViewHolder 基类
 * View 生命周期通知
 *
 * @param <T> 数据类型
  */
abstract class WiBaseViewHolder<T>(view: View, mContext: Context) : BaseViewHolder(view), View.OnClickListener {

    /**
     * Stays null until the first convert, then is set again on every bind.
     */
    var adapter: WiBaseMultiAdapter<*>? = null

    /**
     * Starts as the constructor's view. setRootView swaps only this reference, not
     * BaseViewHolder's itemView.
     */
    private var rootView = view
    protected var context = mContext
    protected val mContext: Context get() = context

    /**
     * 是否覆写（默认否）
     */
    open fun isOverrideEnabled(): Boolean = false

    /**
     * Returns the constructor context unless setContext2 has replaced it.
     */
    fun getContext2(): Context = context
    @get:JvmName("context2") val context2: Context get() = context

    fun setContext2(context: Context) {
        this.context = context
    }

    /**
     * 获取约束布局（跟节点）
     * @return View
     */
    fun getRootView(): View = rootView

    fun setRootView(rootView: View) {
        this.rootView = rootView
    }


    /**
     * 是否不需要复用（默认复用）
     * @return Boolean
     */
    val isRecycleDisabled: Boolean
        get() = false

    /**
     * 获取 RecyclerView.LayoutManager（默认返回 null）
     * @return RecyclerView.LayoutManager?
     */
    fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? = null


    /**
     * 绑定适配器
     * @param adapter WiBaseMultiAdapter<*>?
     */
    open fun attachAdapter(adapter: WiBaseMultiAdapter<*>?) {
        // The adapter calls this before each bindData.
        this.adapter = adapter
    }

    /**
     * 绑定数据
     *
     * @param data 泛型数据
     */
    abstract fun bindData(data: T?)

    /**
     * 绑定数据（局部 Payload 刷新）
     *
     * @param data 泛型数据
     * @param payloads 自定义 Payload
     */
    abstract fun bindPayloads(data: T?, payloads: List<Any>)

    /**
     * Read once when the adapter creates the holder. A true value adds the holder to the lifecycle
     * dispatch list, so later changes have no effect.
     */
    /**
     * 是否跟踪 Visible和InVisible 事件
     * @return Boolean
     */
    open fun isTrackedForLifecycle(): Boolean = false

    /**
     * 收到 View 的 Lifecycle 生命周期回调
     * @param event ViewLifecycleEvent
     */
    open fun onLifecycleEvent(event: ViewLifecycleEvent?) {}

    /**
     * 点击回调
     * @param v View
     */
    override fun onClick(v: View) {}

    /**
     * View 生命周期（基于 View 管理） 指示
     */
    enum class ViewLifecycleEvent {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_SUPPORT_VISIBLE,
        ON_SUPPORT_INVISIBLE,
        ON_ANY
    }
}
