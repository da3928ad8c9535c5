/*
 * Carries the email step of sign-in: the entered address, its validation result, a loading flag
 * and the two policy links.
 */
package app.auth5

data class EmailState(
    override val showLoading: Boolean,
    val emailValidation: EmailValidation,
    val email: String,
    val storePrivacyPolicyLink: String,
    val storeTermsConditionsLink: String,
) : AuthState() {
    /**
     * Starts with loading off and EmailValidationNone, and both links default to empty.
     */
    constructor(email: String,
                storePrivacyPolicyLink: String = "",
                storeTermsConditionsLink: String = "") : this(false,
        EmailValidationNone,
        email,
        storePrivacyPolicyLink,
        storeTermsConditionsLink)
}
