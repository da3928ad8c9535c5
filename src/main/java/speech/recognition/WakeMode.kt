package speech.recognition

/** How voice control is woken: by saying the wake word, or by holding the headset button. */
enum class WakeMode {
    WAKE_WORD,
    HOLD
}
