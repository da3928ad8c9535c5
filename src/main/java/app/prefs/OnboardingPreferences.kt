package app.prefs

/** The onboarding preferences under the package its DI callers import. */
typealias OnboardingPreferences = app.preferences.OnboardingPreferences
