/*
 * Opt-in requirement marker, usable only on annotation classes; default level warns.
 */
package meta.annotations

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
public annotation class OptInMarker
