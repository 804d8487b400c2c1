/*
 * Holds login mode, step and event constants; LOGIN_EVENT_ONE joins the prefix with step 1, giving
 * "EventLogin_1".
 */
package app.constants

object EventConstants {

    const val LOGIN_EVENT_PREFIX = "EventLogin_"

    const val LOGIN_MODE_ONE = 1

    const val LOGIN_MODE_TWO = 2

    const val LOGIN_MODE_THREE = 3

    const val LOGIN_STEP_ONE = 1

    const val LOGIN_STEP_TWO = 2

    const val LOGIN_STEP_THREE = 3

    const val LOGIN_EVENT_ONE = LOGIN_EVENT_PREFIX + LOGIN_STEP_ONE
}
