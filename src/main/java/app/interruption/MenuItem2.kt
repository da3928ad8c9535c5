package app.interruption

/**
 * The choices of the hearing-test menu.
 */
enum class MenuItem2 {
    PRACTICE_AGAIN,
    SKIP_EAR,
    RESTART_TEST,
    EXIT,
}
