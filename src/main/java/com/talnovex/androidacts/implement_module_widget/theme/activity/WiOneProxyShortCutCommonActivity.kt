/*
 * Shortcut proxy activity variant whose onCreate only defers to WiOneProxyShortCutActivity, adding
 * no behavior.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import android.os.Bundle

class WiOneProxyShortCutCommonActivity : WiOneProxyShortCutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
