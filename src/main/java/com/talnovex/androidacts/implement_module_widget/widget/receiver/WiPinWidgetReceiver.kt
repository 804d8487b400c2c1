package com.talnovex.androidacts.implement_module_widget.widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Shows a toast once a widget has been pinned to the home screen.
 */
class WiPinWidgetReceiver : BroadcastReceiver() {


    /**
     * Neither context nor intent is inspected, so every broadcast delivered here shows the same
     * long toast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Toast.makeText(context,"组件已添加到桌面，请滑动页面查看",Toast.LENGTH_LONG).show();
    }
}
