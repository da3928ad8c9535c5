package app.jalvivel

import android.content.Context
import app.datastore.featureSettingsDataStore
import app.prefs.PreferencesStore
import app.repository.RepositoryFactory

/**
 * Settings of one feature, backed by the feature settings DataStore.
 *
 * @param context Android context used to resolve the settings DataStore.
 * @param featureId Feature identifier.
 */
class FeatureSettings(
    context: Context,
    featureId: String
) {
    val featureId = featureId
    /**
     * Created eagerly at construction; settingsRepository waits for first read and receives this
     * instance.
     */
    val preferences = PreferencesStore(context.featureSettingsDataStore, 18)
    val settingsRepository = lazy(RepositoryFactory(this, 29))
}
