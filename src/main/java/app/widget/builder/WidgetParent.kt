/*
 * Element type produced by WidgetContainer.toParent. It declares no members itself.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetParent : WidgetElement
