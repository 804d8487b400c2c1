package com.talnovex.androidacts.lib_biz.widget.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of ItemsAdapter; the adapter binds it through the row's view binding. */
class ItemsViewHolder(view: View) : RecyclerView.ViewHolder(view)
