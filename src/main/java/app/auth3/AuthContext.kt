package app.auth3

import androidx.room.b0_2
import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

internal class AuthContext(
    repository: AuthSession,
    val authApiClient: AuthApiClient,
    val usersApiClient: UsersApiClient,
) {

    val sessionRepository: AuthSession = repository

    /**
     * Fallback poll interval when a device auth request gives none.
     */
    val defaultPollInterval: Int = 5

    val logTag = b0_2.t(this)
}
