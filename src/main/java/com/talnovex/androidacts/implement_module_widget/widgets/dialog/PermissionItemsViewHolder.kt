package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One permission row of the permission dialog (WiPermissionItemsAdapter binds it through its view binding). */
class PermissionItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
