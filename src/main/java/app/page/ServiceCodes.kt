/*
 * Two service codes, both starting with SERVICE_CODE_PREFIX.
 */
package app.page

object ServiceCodes {

    const val SERVICE_CODE_1 = "CS_1"
    const val SERVICE_CODE_2 = "CS_2"

    const val SERVICE_CODE_PREFIX = "CS_"

}
