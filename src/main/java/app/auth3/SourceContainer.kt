/*
 * On construction, builds five holders from one auth session and the auth and users API clients,
 * and exposes each holder as a property. Four of them receive the three dependencies as
 * constructor arguments. The AuthBundle is created empty and then filled by assignment.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import app.dispatch3.AuthBundle
import app.auth3.AnonymousLoginSource as ComponentHolder
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

internal class SourceContainer(
    userRepository: AuthSession,
    authApiClient: AuthApiClient,
    usersApiClient: UsersApiClient,
) {
    val sessionRepository: ComponentHolder = ComponentHolder(
        repository = userRepository,
        authApiClient = authApiClient,
        usersApiClient = usersApiClient,
    )

    /**
     * Inside apply, this refers to the new AuthBundle, so the log tag is derived from the bundle,
     * not from the container.
     */
    val tokenSource: AuthBundle = AuthBundle().apply {
        this.authClient = authApiClient
        this.usersClient = usersApiClient
        this.repository = userRepository
        this.logTag = LogTags.of(this)
    }

    val testsRepository: AuthClients = AuthClients(
        repository = userRepository,
        authApiClient = authApiClient,
        usersApiClient = usersApiClient,
    )

    val authBundle: AuthUsersBundle = AuthUsersBundle(
        repository = userRepository,
        authApiClient = authApiClient,
        usersApiClient = usersApiClient,
    )

    val personalizationSource: AuthContext = AuthContext(
        repository = userRepository,
        authApiClient = authApiClient,
        usersApiClient = usersApiClient,
    )
}
