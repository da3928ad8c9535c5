package interruption

/** Which sheet of the hearing test is shown (VolumeInterruptionDialogs.currentType). */
enum class DialogKind {
    PAUSE,
}
