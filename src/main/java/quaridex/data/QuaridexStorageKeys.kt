/*
 * Gives every Context the same preferences DataStore, which the delegate creates lazily on first
 * access.
 */
package quaridex.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.quaridexDataStore: DataStore<Preferences> by preferencesDataStore("PLK_DATASTORE")
