package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One tip row of the theme tips dialog (WiThemeTipsItemsAdapter binds it through its view binding). */
class ThemeTipsItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
