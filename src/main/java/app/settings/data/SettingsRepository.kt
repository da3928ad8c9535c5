package app.settings.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app settings, read through [store]. */
class SettingsRepository(val store: SettingsStore)

/** The settings DataStore: [settings] emits the stored values and every later change. */
class SettingsStore(private val dataStore: DataStore<Preferences>) {
    val settings: Flow<Preferences> = dataStore.data
}
