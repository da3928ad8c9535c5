/*
 * Gives any Context a preferences DataStore saved under the name "auth", used by importing this
 * extension.
 */
package app.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Holder for auth-related DataStore.
 */
object DataStoreHolder {

    /**
     * The delegate builds the DataStore once and returns that same instance on every later read.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")
}
