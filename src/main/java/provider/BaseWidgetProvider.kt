package provider

typealias BaseWidgetProvider = app.base.BaseWidgetProvider
