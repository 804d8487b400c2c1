package network

/**
 * The gateway's base address (rxhttp's @DefaultDomain). The start sets it (ServiceCenterImpl: the domain switch's
 * address, else the default gateway); the system property gateway.url, when set, points every request elsewhere
 * (tests and the start point it at the local stand-in).
 */
object NetworkConfig {

    @JvmStatic
    var baseUrl: String = ""
        get() = System.getProperty("gateway.url")?.takeIf { it.isNotEmpty() } ?: field

    /** The H5 pages' address: the pages the gateway serves under h5/, at the same address. */
    @JvmStatic
    val h5Url: String
        get() = baseUrl.trimEnd('/') + "/h5/"
}
