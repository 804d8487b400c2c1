/*
 * Marks annotation classes as opt-in requirements; kept in binaries, warning-level by default.
 */
package meta.annotations

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
public annotation class TargetMarker
