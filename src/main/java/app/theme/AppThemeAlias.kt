package app.theme

/** The app's design system theme (colours, typography, dimensions, shapes, icons); see [theme.AppTheme]. */
typealias AppTheme = theme.AppTheme
