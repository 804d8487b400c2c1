package app.floating

import app.settings.AppSettings

/**
 * The charging-effect overlay as LockScreenController drives it: ChargeFloatManager showing the
 * chosen charge animation (AppSettings.chargeUrl). hide() only pauses it, so restore() can resume;
 * dismiss() removes it.
 */
object FloatingWidgetManager {
    fun show() {
        ChargeFloatManager.getInstance()?.show(1f, AppSettings.getChargeUrl())
    }

    fun refresh() {
        ChargeFloatManager.getInstance()?.updateAnimation()
    }

    fun hide() {
        ChargeFloatManager.getInstance()?.resetAnimation()
    }

    fun restore() {
        ChargeFloatManager.getInstance()?.stopAnimation()
    }

    fun dismiss() {
        ChargeFloatManager.getInstance()?.hide()
    }
}
