/*
 * Three integer status constants, 0 through 2, each named by its value.
 */
package app.platform

object StatusCodes {
    const val STATUS_0 = 0
    const val STATUS_1 = 1
    const val STATUS_2 = 2
}
