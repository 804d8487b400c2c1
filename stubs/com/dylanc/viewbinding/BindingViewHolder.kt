// A small replacement for ViewBindingKTX's BindingViewHolder (com.dylanc.viewbinding), written for this
// project: a RecyclerView holder that keeps the binding of its item view.
package com.dylanc.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
