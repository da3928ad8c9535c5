package app.onboarding.privacy

/**
 * What the privacy screen reports to its host. COMPLETE, RESTRICTED and PENDING follow an accepted
 * consent, by the state of the user's profile; ACCEPT and DECLINE are the consent buttons.
 */
enum class PrivacyEvent {
    COMPLETE,
    RESTRICTED,
    PENDING,
    ACCEPT,
    DECLINE,
    /** The user asked for the privacy policy or the terms of use: the screen opens the link. */
    OPEN_POLICY,
    OPEN_TERMS,
}
