package events

/** The region the user chose at onboarding. */
enum class Region {
    CANADA,
    EUROPE,
    UNITED_STATES,
    UNITED_KINGDOM,
    OTHER,
}
