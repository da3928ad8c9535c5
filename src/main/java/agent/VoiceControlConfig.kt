package agent

/** A voice pack's configuration file: the wake words it recognises. */
data class VoiceControlConfig(
    val wakeWords: List<WakeWord>,
)
