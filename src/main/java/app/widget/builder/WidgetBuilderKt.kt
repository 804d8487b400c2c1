/*
 * Entry point of the widget DSL. Its body is empty, so a call has no runtime effect.
 */
package app.widget.builder

import dsl.BuilderDsl
import dsl.DslEntry

@WidgetDsl
@SinceKotlin("1.3")
@DslEntry
@BuilderDsl
fun buildWidget(builder: WidgetBuilder.() -> Unit) {
    // builder 不会被执行，仅用于声明
}
