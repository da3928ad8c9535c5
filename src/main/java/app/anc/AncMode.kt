package app.anc

/**
 * Hearing mode of the headset: noise cancelling, transparency or off. ANC and TRANSPARENCY carry
 * the gain last set for them.
 */
enum class AncMode {
    ANC,
    TRANSPARENCY,
    OFF;

    private var currentGain: Float? = null

    /** The gain last set for this mode, or null. */
    val gain: Float?
        get() = currentGain

    fun setGain(gain: Float?) {
        currentGain = gain
    }
}
