package app.callback

typealias WidgetListCallback = callback.WidgetListCallback
