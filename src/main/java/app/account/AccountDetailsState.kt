/*
 * Holds the sheet's e-mail, the sign-out dialog flag and whether any subscription is active.
 */
package app.account

data class AccountDetailsState(
    val email: String,
    val showSignOutDialog: Boolean,
    val hasAnyActiveSubscriptions: Boolean
) {
    override fun toString(): String =
        "State(email=$email, showSignOutDialog=$showSignOutDialog, hasAnyActiveSubscriptions=$hasAnyActiveSubscriptions)"
}
