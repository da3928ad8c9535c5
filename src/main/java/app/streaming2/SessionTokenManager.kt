/*
 * Keeps the repository's session token in step with storage. refreshSessionToken loads the stored
 * token into the repository. registerPlaylist gives its argument to the repository and then saves
 * it into the store's DataStore through SaveValueSuspendLambda.
 */
package app.streaming2

import app.quaridex.cache.PreferencesHolder
import app.quaridex.cache.StreamingRepository
import quaridex.data.SaveValueSuspendLambda

class SessionTokenManager(
    val streamingRepository: StreamingRepository,
    val dataStoreRepository: PreferencesHolder
) {
    suspend fun refreshSessionToken() {
        val token = dataStoreRepository.sessionTokenStore.readSessionToken()
        streamingRepository.updateSessionToken(token)
    }

    suspend fun registerPlaylist(playlistId: String?) {
        streamingRepository.updateSessionToken(playlistId)
        val store = dataStoreRepository.sessionTokenStore
        store.dataStore.updateData { SaveValueSuspendLambda(store, playlistId).invoke(it, null) as androidx.datastore.preferences.core.Preferences }
    }
}
