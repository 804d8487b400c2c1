package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 按布局 id 为 parent 生成条目视图（不添加到 parent，由 RecyclerView 负责添加）
 */
fun layoutIdToBinding(parent: ViewGroup, @LayoutRes layoutId: Int): View =
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
