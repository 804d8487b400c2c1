package style

typealias WidgetStyler = app.style.WidgetStyler
