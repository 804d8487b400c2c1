/*
 * Element type returned by addWidget. It is not a container, so it has no toParent.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetLeaf : WidgetElement
