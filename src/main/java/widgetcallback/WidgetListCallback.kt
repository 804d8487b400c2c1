package widgetcallback

typealias WidgetListCallback = callback.WidgetListCallback
