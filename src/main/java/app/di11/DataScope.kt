/*
 * Holds lazily built data objects for one feature. The first is a saved-shortcuts repository over
 * the database's DAO. The second repository is stacked on the first and takes the analytics
 * repository. The remaining three come from AdapterFactory with indexes 0 to 2.
 */
package app.di11

import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import coroutines.CoroutineDispatchers
import app.quaridex.cache.SavedShortcutRepository
import quaridex.data.SavedShortcutsRepository
import repository.AnalyticsRepository

class DataScope(
    coroutineDispatchers: CoroutineDispatchers,
    quariDexDatabase: QuariDexDatabase,
    analyticsRepository: AnalyticsRepository) {
        val databaseHolder = lazy { SavedShortcutsRepository(coroutineDispatchers, quariDexDatabase.savedShortcutDao()) }
        /**
         * Reading this forces databaseHolder first, because its value is passed in.
         */
        val analyticsHolder: Lazy<Any> = lazy { SavedShortcutRepository(databaseHolder.value, analyticsRepository) }
        val trackDao = lazy(AdapterFactory(this, 0))
        val playlistDao = lazy(AdapterFactory(this, 1))
        val metadataDao = lazy(AdapterFactory(this, 2))    }
