package app.util

typealias WidgetUtils = app.style.WidgetStyler
