/*
 * Defines analytics event names and two parameter keys as string constants. The event names are
 * dot-separated. The vipcenter and splash_vip_center prefixes each carry the same set of suffixes:
 * open, order, order button click, two numbered pop-ups, pay and close.
 */
package app.page

internal object VipCenterEvents {
    const val ringEnter: String = "ring.enter"

    const val homeEnter: String = "home.enter"

    /**
     * source and page are the only values here without a dot.
     */
    const val source: String = "source"

    const val page: String = "page"

    const val guidePageShow: String = "guide_page.show"

    const val fakeUninstallClick: String = "fake_uninstall.click"

    const val vipOpen: String = "vipcenter.open"

    const val vipOrder: String = "vipcenter.order"

    const val vipOrderButtonClick: String = "vipcenter.order.button_click"

    /**
     * Pop-up events differ only by their numeric suffix, and the splash set below repeats them
     * with the same suffixes.
     */
    const val vipOrderPopup1: String = "vipcenter.order.pop-up.1"

    const val vipOrderPopup2: String = "vipcenter.order.pop-up.2"

    const val vipPay: String = "vipcenter.pay"

    const val vipClose: String = "vipcenter.close"

    /**
     * Each splash event below is the matching vipcenter event with the prefix swapped.
     */
    const val splashVipPay: String = "splash_vip_center.pay"

    const val splashVipClose: String = "splash_vip_center.close"

    const val splashVipOpen: String = "splash_vip_center.open"

    const val splashVipOrder: String = "splash_vip_center.order"

    const val splashVipOrderPopup1: String = "splash_vip_center.order.pop-up.1"

    const val splashVipOrderPopup2: String = "splash_vip_center.order.pop-up.2"

    const val splashVipOrderButtonClick: String = "splash_vip_center.order.button_click"
}
