/*
 * Element type that can be turned into a WidgetParent through toParent. Groups and nodes both
 * extend it.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetContainer : WidgetElement {
    @WidgetDsl
    @BuilderDsl
    fun toParent(parentValue: Boolean): WidgetParent
}
