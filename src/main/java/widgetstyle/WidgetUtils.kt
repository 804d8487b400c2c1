package widgetstyle

typealias WidgetUtils = app.style.WidgetStyler
