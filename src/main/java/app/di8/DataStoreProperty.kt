/*
 * Lazily builds one Preferences DataStore per delegate instance and hands it out through property
 * delegation on a Context. The first read runs produceMigrations on the application context and
 * creates the store in scope, backed by the preferences file called name. Later reads return the
 * cached store.
 */
package app.di8

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreProperty(
    val name: String,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    val lock = Any()

    @Volatile
    var cachedDataStore: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // This is the lock-free fast path: the volatile field lets readers see a store published
        // by another thread without synchronizing.
        val value = cachedDataStore
        return value ?: synchronized(this.lock) {
            // Checked again under the lock so that threads which both passed the first null check
            // create only one store.
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                val list = produceMigrations(applicationContext)
                // The file is the ServiceSwitchFactory kind-0 role: the preferences file named name.
                @Suppress("UNCHECKED_CAST")
                val migrations = list as List<DataMigration<Preferences>>
                cachedDataStore = PreferenceDataStoreFactory.create(null, migrations, scope) {
                    applicationContext.preferencesDataStoreFile(name)
                }
            }
            // Non-null here because this thread or an earlier one assigned it while holding the
            // lock.
            cachedDataStore!!
        }
    }
}
