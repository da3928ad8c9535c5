package app.settings

import speech.recognition.WakeMode

/** The stored voice-control settings: how voice control is woken (a wake word or a held button). */
interface VoiceSettingsStore {

    fun getWakeMode(): WakeMode
}

/** The voice settings as the speech session reads them. */
typealias PreferencesApi = VoiceSettingsStore

/** The shared-preferences implementation of the voice settings. */
typealias PreferencesApiImpl = VoiceSettings

/** The voice settings as the speech command interactor reads them. */
typealias SettingsSource = VoiceSettingsStore
