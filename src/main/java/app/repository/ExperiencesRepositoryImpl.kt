package app.repository

import app.auth2.UserAuthState
import app.ums.UmsDataSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The experiences repository of the app kit (KitComponent.experiencesRepository, read through
 * AppServices): the BridaNix (cross-sell) configuration the kit currently holds, and the settings of
 * the signed-in user, read from the stored session.
 */
class ExperiencesRepositoryImpl(private val session: UmsDataSource) {

    /** The current BridaNix configuration; null until the kit has one. */
    val bridaNixFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The user's ids and tokens (all null when signed out). */
    suspend fun fetchSettings(): UserAuthState = session.loadSession()
}
