package app.device.session

import android.app.AlertDialog
import app.auth3.UserStateUpdate
import app.auth4.AuthSession
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holder of the collaborators of a data source: primary and secondary are the api client and the
 * store (or repository) it works with, tertiary is the owner tag used when the source updates its
 * shared state (or a third collaborator when given). events carries what the source publishes.
 */
open class DeviceWorker(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
) {

    /** The tag names this worker, so updates made through it can be told apart. */
    constructor(primary: Any?, secondary: Any?) : this(primary, secondary, null) {
        tertiary = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))
    }

    /** What the source publishes; a slow collector makes older values drop, never the sender wait. */
    @JvmField
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)

    /** The dialog this worker shows, if any. */
    @JvmField
    var instance: AlertDialog? = null

    /**
     * The users-client form (users api client, user session; AuthRepository.tokenService): loads
     * the signed-in user's profile from the users api into the session's user state under this
     * worker's tag, as ProfileService.reloadProfile does; a failed load is tried again up to
     * [retries] more times before its error is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUser(retries: Int): MimiUser {
        var left = retries
        while (true) {
            try {
                val user = (primary as UsersApiClient).getUserProfile()
                (secondary as AuthSession).getUserFlow().update(tertiary as String) { set ->
                    set(UserStateUpdate(user, 0) as (Any?) -> Any?)
                }
                return user
            } catch (e: MimiCoreException) {
                if (left-- <= 0) throw e
            }
        }
    }
}
