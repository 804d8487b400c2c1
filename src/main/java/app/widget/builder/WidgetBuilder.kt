/*
 * Defines the receiver scope of the widget DSL. Each add call returns a typed handle: addNode and
 * addSection return a WidgetNode, addGroup returns a group, and addWidget returns a leaf.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetBuilder {
    @BuilderDsl
    fun addNode(node: Any?): WidgetNode

    @BuilderDsl
    fun addGroup(): WidgetGroup

    @BuilderDsl
    fun <R> addWidget(
        widget: Function<R>,
        kind: WidgetKind = WidgetKind.UNKNOWN
    ): WidgetLeaf

    @BuilderDsl
    fun addSection(): WidgetNode
}
