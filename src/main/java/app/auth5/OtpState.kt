/*
 * State of the code-entry step; showTimer holds the remaining cooldown seconds, or null.
 */
package app.auth5

data class OtpState(
    override val showLoading: Boolean,
    val showError: Boolean,
    val showTimer: Int?,
) : AuthState()
