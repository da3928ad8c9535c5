package session

import io.mimi.sdk.core.model.MimiUser

/** The last user a profile view model has seen (its verification refresh compares with it). */
class UserHolder {
    @Volatile
    var user: MimiUser? = null
}
