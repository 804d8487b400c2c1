/*
 * Root marker type of the widget DSL hierarchy. It declares no members itself.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetElement
