/*
 * Groups the session repository, the auth and users API clients, and a log tag for the login and
 * logout flows.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

internal class AuthClients(
    val repository: AuthSession,
    val authApiClient: AuthApiClient,
    val usersApiClient: UsersApiClient,
) {
    val tag = LogTags.of(this)
}
