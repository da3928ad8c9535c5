package app.feature.preferences

/** The store module's preferences (ShortcutsServiceContainer.preferences); no caller reads a member of it. */
class AppPreferences
