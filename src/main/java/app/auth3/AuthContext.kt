/*
 * Holds the auth and users API clients, the auth session, a fallback poll interval and a log tag
 * for device authorization.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

internal class AuthContext(
    repository: AuthSession,
    val authApiClient: AuthApiClient,
    val usersApiClient: UsersApiClient,
) {

    val sessionRepository: AuthSession = repository

    val defaultPollInterval: Int = 5

    val logTag = LogTags.of(this)
}
