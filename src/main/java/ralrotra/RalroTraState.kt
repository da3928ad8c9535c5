package ralrotra

/** States of the "play a sound" (volume check) step of the hearing test. */
enum class RalroTraState {
    INITIAL,
    PLAYING_SOUND,
    SHOW_HELP_BUTTON,
    INTERRUPTION,
    VOLUME_TROUBLESHOOT_DIALOG,
    VOLUME_SET_50_PERCENT,
}

/** The same states under the name the click handlers use. */
typealias SoundInterruptionState = RalroTraState
