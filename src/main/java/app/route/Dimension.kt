/*
 * Converts dimension values between sp, dp and pixels using the system-wide display metrics from
 * Resources.getSystem(), so results follow the device display and font-scale settings rather than
 * any per-activity configuration. The Long, Int and Double overloads of the pixel-to-unit
 * functions narrow to Float and delegate to the Float version, while the unit-to-pixel functions
 * each call applyDimension directly and return an unrounded Float.
 */
package app.route

import android.content.res.Resources
import android.util.TypedValue

/**
 * sp转px
 */

fun Long.sp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * Sp conversion scales by scaledDensity, so the result grows with the user's font size setting.
 */
fun Float.sp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this, Resources.getSystem().displayMetrics
    )

fun Int.sp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * The Double is narrowed to Float before conversion, so precision beyond Float is lost.
 */
fun Double.sp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * px转dp
 */

fun Long.pxToDpInt(): Int = this.toFloat().pxToDpInt()

/**
 * Adding 0.5 before truncating rounds half up for non-negative values; for example, 100 px at
 * density 2.75 gives 36.36 + 0.5 = 36.86, which becomes 36.
 */
fun Float.pxToDpInt(): Int =
    (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.pxToDpInt(): Int = this.toFloat().pxToDpInt()

fun Double.pxToDpInt(): Int = this.toFloat().pxToDpInt()

/**
 * px转sp
 */

fun Long.pxToSpInt(): Int = this.toFloat().pxToSpInt()

/**
 * Dividing by scaledDensity undoes the font scale as well as the density; for example, with
 * density 2 and font scale 1.5 (scaledDensity 3), 45 px gives 15 + 0.5, which becomes 15.
 */
fun Float.pxToSpInt(): Int =
    (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun Int.pxToSpInt(): Int = this.toFloat().pxToSpInt()

fun Double.pxToSpInt(): Int = this.toFloat().pxToSpInt()

/**
 * dp单位换算成px
 */

fun Int.dp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Long.dp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * Dip conversion multiplies by density; for example, 16 dp at density 3 gives 48f, with no
 * rounding.
 */
fun Float.dp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Double.dp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
