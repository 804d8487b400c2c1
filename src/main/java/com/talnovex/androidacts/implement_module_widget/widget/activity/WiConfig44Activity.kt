/*
 * Widget configuration screen for size index 2, the _44 provider layout.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

class WiConfig44Activity: WiConfigActivity() {
    override fun getWidgetSize(): Int {
        return 2
    }
}
