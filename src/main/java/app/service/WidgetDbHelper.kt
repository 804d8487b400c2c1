package app.service

/** The widget/ad database facade; written as service.AppServices (companion WidgetDbHelperFactory). */
typealias WidgetDbHelper = service.AppServices
