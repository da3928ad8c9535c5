// Stand-in for the hearing-test SDK's auth model (io.mimi.sdk.core.model.auth), not in the tree
// and not served by a registry. Grant types and scope carry the OAuth 2.0 form values.
package io.mimi.sdk.core.model.auth

enum class AuthGrantType(val type: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token"),
    DEVICE_GRANT("urn:ietf:params:oauth:grant-type:device_code"),
}

enum class AuthScope(val scope: String) {
    EMAIL("email"),
}

/** The device-authorization response (OAuth 2.0 device flow). */
data class DeviceAuthorizationRequest(
    val deviceCode: String,
    val userCode: String,
    val verificationUri: String,
    val verificationUriComplete: String? = null,
    val expiresIn: Int,
    val interval: Int? = null,
)
