/*
 * Opt-in marker for annotation classes; use without opting in is a compile error.
 */
package meta.annotations

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class VersionedMarker
