package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher where only onTextChange needs overriding. Once released (when its screen goes
 * away) it stops passing changes on.
 */
abstract class SimpleTextWatcher : TextWatcher {
    private var released = false

    open fun onTextChange(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!released) onTextChange(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        @JvmStatic
        fun release(watcher: SimpleTextWatcher?) {
            watcher?.released = true
        }

        @JvmStatic
        fun remove(watcher: SimpleTextWatcher?) = release(watcher)
    }
}

typealias TextWatcherHelper = SimpleTextWatcher
