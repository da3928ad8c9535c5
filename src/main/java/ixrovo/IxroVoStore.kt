/*
 * Gives access to a Preferences DataStore file named eq_settings, with enabledKey as the boolean
 * key for the eq_enabled flag.
 */
package ixrovo

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class IxroVoStore(context: Context) {

    companion object {
        val enabledKey = booleanPreferencesKey("eq_enabled")
    }

    private val Context.eqDataStore: DataStore<Preferences> by preferencesDataStore(name = "eq_settings")

    /**
     * The DataStore is obtained on first read of dataStore, not in the constructor.
     */
    val dataStore: DataStore<Preferences> by lazy { context.eqDataStore }
}
