// Stand-in for the hearing-test SDK's user model (io.mimi.sdk.core.model.MimiUser), not in the
// tree and not served by a registry; fields taken from the app's callers.
package io.mimi.sdk.core.model

data class MimiUser(
    val id: String,
    val anonymous: Boolean,
    val anonymousId: String = "",
    val name: String? = null,
    val email: String? = null,
    val verified: Boolean? = null,
    val hasPendingVerification: Boolean = false,
    val createdAt: String? = null,
    val yearOfBirth: Int? = null,
    /** The user's hearing ID, empty until a hearing test gave one (the profile's hearing ID cards). */
    val hid: String = "",
) {
    /** The name the account card shows. */
    val userName: String? get() = name

    /** Whether the user's e-mail address is verified (the verify-email card hides then). */
    val isEmailVerified: Boolean get() = verified == true
}
