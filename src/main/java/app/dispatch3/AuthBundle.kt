package app.dispatch3

import app.auth4.AuthSession
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

/**
 * A dependency bundle filled through property assignment after construction: the clients, the
 * session (user repository) and the owner tag of the sign-in and personalization use cases, plus
 * the repositories some view models take from it. Several fields are known under two names.
 */
class AuthBundle {

    internal lateinit var authApiClient: AuthApiClient

    internal lateinit var usersApiClient: UsersApiClient

    /** The user repository (session); userRepository and authSession read the same value. */
    var repository: Any? = null

    /** Owner tag of the updates made through this bundle. */
    var logTag: String = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))

    var taggedHolder: Any? = null
    var repositoryModule: Any? = null
    var schedulerProvider: Any? = null
    var testsRepository: Any? = null
    var groupRepository: Any? = null
    var narrationScope: Any? = null
    var dataHandler: Any? = null

    internal var authClient: AuthApiClient
        get() = authApiClient
        set(value) {
            authApiClient = value
        }

    internal var usersClient: UsersApiClient
        get() = usersApiClient
        set(value) {
            usersApiClient = value
        }

    /** The users client under the name the profile fetch (app.auth3.userProfile) reads. */
    internal val client: UsersApiClient
        get() = usersApiClient

    var userRepository: Any?
        get() = repository
        set(value) {
            repository = value
        }

    val authSession: AuthSession
        get() = repository as AuthSession

    var tag: String
        get() = logTag
        set(value) {
            logTag = value
        }
}
