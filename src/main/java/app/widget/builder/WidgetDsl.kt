/*
 * DSL marker that stops nested widget lambdas from implicitly reaching outer builder receivers. It
 * is kept in binary output.
 */
package app.widget.builder

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@DslMarker
annotation class WidgetDsl
