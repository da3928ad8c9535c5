package testflow.toneNoise

/** How the listener interacts with the hearing-test engine while tones play; the engine takes its raw value. */
enum class InteractionMode(private val raw: Int) {
    /** No interaction: the engine plays without waiting for responses. */
    NONE(0);

    fun rawValue(): Int = raw
}
