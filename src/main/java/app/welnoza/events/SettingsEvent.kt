package app.welnoza.events

/** One-shot event that the audio-app (RentaNex) view model sends to its dialog fragment. */
interface SettingsEvent

/** Closes the audio-app dialog. */
object DismissEvent : SettingsEvent

/** Asks the user to fix the network (opens the no-internet screen). */
object NetworkEvent : SettingsEvent

/** Asks for the microphone permission. */
object MicrophoneEvent : SettingsEvent
