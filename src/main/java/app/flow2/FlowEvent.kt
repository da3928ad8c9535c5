package app.flow2

/** A flow the hearing-profile screen is asked to start. */
enum class FlowEvent {
    /** The hearing test. */
    TEST_FLOW,

    /** The sign-up with e-mail. */
    EMAIL_SIGNUP,

    /** Fold the login card away. */
    COLLAPSE_LOGIN,
}
