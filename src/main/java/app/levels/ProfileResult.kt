package app.levels

/** The web links configured for the app (legal pages and support). */
data class ProfileResult(
    val termsAndConditionsLink: String?,
    val supportLink: String?,
    val privacyLink: String?,
)
