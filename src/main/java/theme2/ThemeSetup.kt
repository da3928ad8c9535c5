package theme2

/**
 * The app's shared setup object selected by its variant, under the name several files import it:
 * its theme-configuration role (the only one its users need; they build it and hand it on).
 */
typealias ThemeSetup = app.BrandThemeConfigurator
