/*
 * Marker annotation for classes, fields, parameters and functions, dropped after compilation, with
 * numeric kind codes in its companion.
 */
package app.location

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class TargetScope {
    companion object {
        const val FIELD_KIND = 1001
        const val CLASS_KIND = 1002
        const val PARAMETER_KIND = 1003
    }
}
