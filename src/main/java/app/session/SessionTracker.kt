package app.session

import app.di12.AppServices

/**
 * The signed-in session as the app kit sees it. After a sign-in, [flush] drops what the kit
 * loaded for the signed-out user by refreshing its account-dependent data.
 */
class SessionTracker private constructor() {

    suspend fun flush() {
        AppServices.refreshCommands()
    }

    companion object {
        @JvmField
        val instance = SessionTracker()
    }
}
