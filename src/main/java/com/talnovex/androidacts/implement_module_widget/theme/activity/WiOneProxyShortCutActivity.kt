package com.talnovex.androidacts.implement_module_widget.theme.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity a pinned themed-icon shortcut is filed under (ShortcutHelper.requestPinShortcut). The shortcut's own
 * intent opens the target app, so when the launcher starts this proxy itself it shows nothing and closes.
 */
open class WiOneProxyShortCutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
