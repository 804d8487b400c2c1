package widgetdb

typealias WidgetListCallback = callback.WidgetListCallback
