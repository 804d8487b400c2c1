package app.remoteviews

typealias WidgetRemoteViewsHelper = app.style.WidgetStyler
