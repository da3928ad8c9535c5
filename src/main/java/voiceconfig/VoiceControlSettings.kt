package voiceconfig

/** The stored voice-control settings (enabled flag and wake mode), kept in shared preferences. */
typealias VoiceControlSettings = app.settings.VoiceSettings
