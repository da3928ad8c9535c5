package speech.preferences

/** The voice-control settings as the speech-to-text graph binds them. */
typealias PreferencesApi = app.settings.PreferencesApi
