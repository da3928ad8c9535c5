/*
 * Nullable user auth fields with one derived check.
 */
package app.auth2

data class UserAuthState(
    val userId: String?,
    val authToken: String?,
    val idToken: String?,
    val email: String?,
    val expirationTime: Long?
) {
    /**
     * True only with userId and authToken set and idToken and email null; expirationTime is
     * ignored.
     */
    val isAuthTokenOnly: Boolean
        get() = userId != null && authToken != null && idToken == null && email == null
}
