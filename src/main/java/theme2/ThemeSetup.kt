package theme2

/**
 * The app's shared multi-purpose setup object (theme configuration, bitmap pool, version policy, ...),
 * selected by its variant; several files import it under this name.
 */
typealias ThemeSetup = app.ThemeInitializer
