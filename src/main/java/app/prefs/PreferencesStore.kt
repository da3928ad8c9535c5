package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The preferences of one feature (app.jalvivel.FeatureSettings.preferences), kept in the feature
 * settings DataStore. [kind] is the case number of the merged factory that built it (18); the code
 * gives it no other role.
 */
class PreferencesStore(val dataStore: DataStore<Preferences>, val kind: Int)
