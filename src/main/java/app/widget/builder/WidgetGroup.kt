/*
 * Container type returned by addGroup. It adds nothing beyond WidgetContainer.
 */
package app.widget.builder

import dsl.BuilderDsl

@WidgetDsl
@SinceKotlin("1.3")
@BuilderDsl
interface WidgetGroup : WidgetContainer
