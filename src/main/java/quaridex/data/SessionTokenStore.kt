package quaridex.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class SessionTokenStore(
    val dataStore: DataStore<Preferences>,
    featureId: String,
) {
    /**
     * The key embeds featureId, so each feature keeps its own token in the shared preferences
     * file.
     */
    private val sessionTokenKey = stringPreferencesKey("plk_store_${featureId}_session_token")

    /** The preferences key the token is stored under. */
    val key: Preferences.Key<String>
        get() = sessionTokenKey

    // An empty stored token is treated as no token at all.
    suspend fun readSessionToken(): String? =
        dataStore.data
            .first()[sessionTokenKey]
            ?.ifEmpty { null }
}
