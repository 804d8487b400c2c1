package appwidget

typealias BaseWidgetProvider = app.base.BaseWidgetProvider
