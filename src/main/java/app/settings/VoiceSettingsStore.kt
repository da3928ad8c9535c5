package app.settings

import speech.recognition.WakeMode

/** The stored voice-control settings: how voice control is woken (a wake word or a held button) and the picked wake word. */
interface VoiceSettingsStore {

    fun getWakeMode(): WakeMode

    /** The wake word picked on the assistant's sheet (its label, e.g. okmate), null while none is picked. */
    fun getWakeWord(): String?
}

/** The voice settings as the speech session reads them. */
typealias PreferencesApi = VoiceSettingsStore

/** The shared-preferences implementation of the voice settings. */
typealias PreferencesApiImpl = VoiceSettings

/** The voice settings as the speech command interactor reads them. */
typealias SettingsSource = VoiceSettingsStore
