package app.settings2

/** The headset settings sheet's view model is SettingsViewModel (it starts StartupCollector with itself). */
typealias SheetViewModel = SettingsViewModel
