package processing

/** The update state of a parameter with no change under way. */
enum class ParameterStateTag : UpdateState {
    DEFAULT
}
