// Stand-in for the hearing-test SDK's auth route model (io.mimi.sdk.core.model.MimiAuthRoute),
// not in the tree and not served by a registry; routes taken from the app's callers.
package io.mimi.sdk.core.model

import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest

/** How a user signs in. */
sealed class MimiAuthRoute {
    object Anonymously : MimiAuthRoute()

    data class LoginAnonymously(val anonymousId: String) : MimiAuthRoute()

    data class Login(val email: String, val password: String) : MimiAuthRoute()

    data class SignUp(val name: String?, val email: String, val password: String) : MimiAuthRoute()

    data class DeviceAuthorization(val deviceAuthRequest: DeviceAuthorizationRequest) : MimiAuthRoute()
}
