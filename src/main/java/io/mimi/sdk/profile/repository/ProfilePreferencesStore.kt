package io.mimi.sdk.profile.repository

/** The hearing-profile screen's own preferences. */
interface ProfilePreferencesStore {
    /** When the user last hid the test-result issues card; null when never. */
    var lastHiddenTestResultIssuesTimestamp: Long?

    /** Whether the user has been through the profile onboarding; null when unknown. */
    var isMimiUserOnboarded: Boolean?

    /** Forgets all of them. */
    fun clear()
}
