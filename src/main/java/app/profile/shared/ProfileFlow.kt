package app.profile.shared

/** The flow that a profile card starts: the hearing test or the sign-up. */
enum class ProfileFlow {
    TEST_FLOW,
    SIGNUP_FLOW
}
