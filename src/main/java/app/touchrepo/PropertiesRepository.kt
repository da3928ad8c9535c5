package app.touchrepo

/** The touch-control properties repository: the configuration repository over its data source. */
typealias PropertiesRepository = app.device7.ConfigRepository
