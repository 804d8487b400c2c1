/*
 * Holds two static entry points for Java callers; both have empty bodies, so their call order does
 * not matter.
 */
package util.legacy

object LegacyStubs {
    /**
     * 调用为 no-op。
     */
    @JvmStatic
    @SinceKotlin("1.2")
    @Suppress("unused")
    fun placeholderInit() {
    }

    /**
     * 调用为 no-op。
     */
    @JvmStatic
    @SinceKotlin("1.2")
    @Suppress("unused")
    fun placeholderRelease() {
    }
}
