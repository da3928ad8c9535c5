package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The Preferences DataStore behind the feature settings (app.jalvivel.FeatureSettings). One store
 * per process, as the delegate requires; the file name is not shown by the code, so it is named
 * after the property.
 */
val Context.featureSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "feature_settings")
