/*
 * Shortcut proxy activity variant that adds nothing; every step runs in
 * WiOneProxyShortCutActivity.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import android.os.Bundle

class WiOneProxyShortCutViVoActivity : WiOneProxyShortCutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
