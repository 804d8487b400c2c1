/*
 * Widget configuration screen for size index 1, the _42 provider layout.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

/**
 * 42的配置
 */
class WiConfig42Activity: WiConfigActivity() {
    override fun getWidgetSize(): Int {
        return 1
    }
}
