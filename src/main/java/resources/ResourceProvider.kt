package resources

/** The app's resources as the screens are handed them ([ResourceManager], over the app context). */
typealias ResourceProvider = ResourceManager
