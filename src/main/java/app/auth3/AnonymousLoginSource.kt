package app.auth3

import app.LogTags
import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

/**
 * What the anonymous sign-in reads (AnonymousLoginContinuation, AuthRepository.login): its log tag
 * ([primary]), the auth client ([secondary]), the users client ([tertiary]) and the session
 * ([quaternary]). The auth-session role of the merged components.ComponentHolder (its kind 12,
 * built from the session and the two clients), imported by its callers under that name.
 */
class AnonymousLoginSource internal constructor(
    repository: AuthSession,
    authApiClient: AuthApiClient,
    usersApiClient: UsersApiClient,
) {
    val secondary: Any? = authApiClient
    val tertiary: Any? = usersApiClient
    val quaternary: Any? = repository
    val primary: Any? = LogTags.of(this)
}
