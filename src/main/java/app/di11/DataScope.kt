package app.di11

import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import coroutines.CoroutineDispatchers
import app.audio.shortcuts.LazyFactory
import repository.AnalyticsRepository

class DataScope(
    coroutineDispatchers: CoroutineDispatchers,
    quariDexDatabase: QuariDexDatabase,
    analyticsRepository: AnalyticsRepository) {
        /**
         * Nothing is built until a holder is read; the DAO holders take this scope and select by
         * index 0 to 2.
         */
        val databaseHolder = lazy(LazyFactory(6, coroutineDispatchers, quariDexDatabase))
        val analyticsHolder = lazy(LazyFactory(7, this, analyticsRepository))
        val trackDao = lazy(AdapterFactory(this, 0))
        val playlistDao = lazy(AdapterFactory(this, 1))
        val metadataDao = lazy(AdapterFactory(this, 2))    }
