/*
 * Widget configuration screen for size index 0, the _22 provider layout.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

/**
 * 22的配置
 */
class WiConfig22Activity: WiConfigActivity() {
    override fun getWidgetSize(): Int {
        return 0
    }
}
