/*
 * Groups the auth session with the auth and users API clients, plus a log tag derived from this
 * instance.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

internal class AuthUsersBundle(
    val repository: AuthSession,
    val authApiClient: AuthApiClient,
    val usersApiClient: UsersApiClient,
) {
    val logTag: String = LogTags.of(this)
}
