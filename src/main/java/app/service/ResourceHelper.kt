package app.service

/** The holders' name for the local art lookup. */
typealias ResourceHelper = LocalImageResolver
