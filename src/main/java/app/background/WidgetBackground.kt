package app.background

typealias WidgetBackground = app.style.WidgetStyler
