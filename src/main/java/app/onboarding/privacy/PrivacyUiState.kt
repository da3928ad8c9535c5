package app.onboarding.privacy

/**
 * What the privacy screen shows: the busy overlay while a link is open ([showHeader]), the title
 * ([showLogo]), the logo ([showSubtitle]), the illustration ([showTerms]) and the themed
 * background ([showPolicy]).
 */
data class PrivacyUiState(
    val showHeader: Boolean,
    val showLogo: Boolean,
    val showSubtitle: Boolean,
    val showTerms: Boolean,
    val showPolicy: Boolean,
)
