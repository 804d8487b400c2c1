package location

/** The weather widget's location request is a LocationTracker. */
typealias WeatherJob = app.location.LocationTracker
