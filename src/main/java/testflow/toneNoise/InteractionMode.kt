package testflow.toneNoise

/** How the listener interacts with the hearing-test engine while tones play; the engine takes its raw value. */
enum class InteractionMode(private val raw: Int) {
    /** No interaction: the engine plays without waiting for responses. */
    NONE(0),

    /** The tone plays (the tone-noise adjust step's tone switch). */
    TONE(1),

    /** The noise plays (its noise button). */
    NOISE(2),

    /** Tone and noise play together. */
    BOTH(3);

    fun rawValue(): Int = raw
}
