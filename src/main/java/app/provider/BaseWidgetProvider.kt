package app.provider

typealias BaseWidgetProvider = app.base.BaseWidgetProvider
