/*
 * Exposes a Preferences DataStore for settings on any Context, backed by one named preferences
 * file.
 */
package app.settings5

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore("aak_settings_v2")
