package app.levels

/** The web links configured for a device (help, support, legal pages). */
data class StatusResult(
    val zalmeMexLink: String?,
    val customerSupportLink: String?,
    val findMyLink: String?,
    val multipointSupportLink: String?,
    val privacyPolicyLink: String?,
    val termsAndConditionsLink: String?,
    val userGuideLink: String?,
    val announceCallerIdLink: String?,
)
