package app.widget.base

typealias BaseWidgetProvider = app.base.BaseWidgetProvider
