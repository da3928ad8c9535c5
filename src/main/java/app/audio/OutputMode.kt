package app.audio

/** Audio output mode of the headset: normal or high-fidelity. */
enum class OutputMode {
    NORMAL,
    HIFI
}

/** Name the hearing-mode converters use for [OutputMode]. */
typealias OutputProfile = OutputMode
