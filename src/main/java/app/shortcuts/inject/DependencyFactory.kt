/*
 * Builds one shortcuts dependency, chosen by index, from the values module exposes; nothing is
 * cached here, so each invoke runs its branch again. Most branches wrap module.repository(); index
 * 11 builds the Room database, 10, 12 and 13 take DAOs from it, and 14 assembles the
 * ShortcutsRepository from seven lazies. Every read casts, so a lazy holding another type throws
 * ClassCastException only when that index is built.
 */
package app.shortcuts.inject

import android.content.Context
import app.events.EventManager as DataHandler2
import app.rentenia.sync.DeviceSettingsCollector
import app.rentenia.sync.InMemoryShortcutsDataSource
import kotlinx.coroutines.Job
import app.flow8.ShortcutDispatcherHolder as CommandType2
import app.flow8.ShortcutActionHandler
import app.flow8.ShortcutDataSourceHolder
import app.flow8.ShortcutEventHolder
import app.flow8.ShortcutEventHolder2
import app.flow8.ShortcutFlowProvider
import app.flow8.ShortcutQueryUseCase
import app.flow8.ShortcutRemover
import app.flow8.ShortcutUpdater
import app.flow8.ShortcutsHolder
import app.flow8.ShortcutsStore
import app.flow8.ShortcutsUseCase
import app.flow8.ObserveAssignedShortcuts
import app.flow8.ShortcutRepositoryHolder as SavePresetContinuation
import shortcuts2.ShortcutsRepository
import app.function.Supplier
import kotlin.coroutines.CoroutineContext as CoroutineContextHolder
import app.coroutines.CoroutineDispatchers
import dispatcherimpl.DefaultCoroutineDispatchers
import shortcuts.db.DisplayViewShortcutDao
import shortcuts.db.HotWordsShortcutDao
import shortcuts.db.TouchControlsShortcutDao
import predefined.PredefinedShortcutsProvider
import viewmodel.AppErrorHandler
import androidx.room.Room
import com.rentenia.feature.shortcuts.data.db.ShortcutsDatabase

class DependencyFactory(
    val module: ShortcutsComponent,
    val index: Int
) : Supplier<Any> {
    /**
     * Any index outside 0 to 20 falls to else, which builds the same ShortcutQueryUseCase as 6.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            val value = module.repository()
            CommandType2(value, module.appScope.value as CoroutineDispatchers)
        }
        1 -> {
            // A fresh Job with no parent gives this context its own root, so cancelling it leaves
            // the base alone; plus replaces any element with the same key, so a Job or handler
            // already in baseContext is swapped out.
            val value = (module.appScope.value as DefaultCoroutineDispatchers).baseContext
            value.plus(Job()).plus(module.dispatcherContext as AppErrorHandler)
        }
        2 -> {
            val value = module.repository()
            ShortcutFlowProvider(value, module.appContext as Context)
        }
        3 -> {
            val value = module.repository()
            SavePresetContinuation(value)
        }
        4 -> {
            val value = module.localDataSource.value as DeviceSettingsCollector
            ShortcutDataSourceHolder(value)
        }
        5 -> {
            val value = module.repository()
            ShortcutsHolder(value)
        }
        6 -> {
            // Nothing requests index 6 (its grab-bag role, PlaybackMetadata kind 11, is lost): it
            // gives the default answer.
            val value = module.repository()
            ShortcutQueryUseCase(value)
        }
        7 -> {
            val value = module.repository()
            ShortcutsStore(value)
        }
        8 -> {
            // launchHandler must already hold a ShortcutQueryUseCase, the type built by index 6
            // and else.
            val holder = module.launchHandler.value as ShortcutQueryUseCase
            val repository = module.repository()
            ObserveAssignedShortcuts(holder, repository)
        }
        9 -> {
            // CoroutineScope adds a Job when the context has none, so the scope can be cancelled
            // on its own.
            val value = module.scanEventFlow.value as CoroutineContextHolder
            kotlinx.coroutines.CoroutineScope(value)
        }
        10 -> {
            // The database lazy must hold a ShortcutsDatabase, as built by index 11.
            val value = module.database.value as ShortcutsDatabase
            value.touchControlDao()
        }
        11 -> {
            val value = module.appContext as Context
            // Room stores the database under this file name; builder calls must come before
            // build().
            val builder = Room.databaseBuilder(
                value,
                ShortcutsDatabase::class.java,
                "experience-library-shortcuts"
            )
            // No migrations: a schema change (up or down) recreates the database.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }
        12 -> {
            val value = module.database.value as ShortcutsDatabase
            value.displayViewDao()
        }
        13 -> {
            val value = module.database.value as ShortcutsDatabase
            value.hotWordsDao()
        }
        14 -> {
            // Arguments are positional: the lazies named usageDao, favoriteDao and shortcutsDao
            // must hold the display-view, hot-words and touch-controls DAOs in that order, the
            // types indices 12, 13 and 10 return.
            val value = module.localDataSource.value as DeviceSettingsCollector
            val value1 = module.remoteDataSource.value as InMemoryShortcutsDataSource
            val value2 = module.usageDao.value as DisplayViewShortcutDao
            val value3 = module.favoriteDao.value as HotWordsShortcutDao
            val value4 = module.shortcutsDao.value as TouchControlsShortcutDao
            val value5 = module.appScope.value as CoroutineDispatchers
            val value6 = module.settingsStore.value as PredefinedShortcutsProvider
            ShortcutsRepository(value, value1, value2, value3, value4, value5, value6)
        }
        15 -> {
            val value = module.repository()
            ShortcutsUseCase(value)
        }
        16 -> {
            // Indices 16 and 17 wrap the same dataSource value in two different holders.
            val holder = module.dataSource.value as DataHandler2
            ShortcutEventHolder(holder)
        }
        17 -> {
            val holder = module.dataSource.value as DataHandler2
            ShortcutEventHolder2(holder)
        }
        18 -> {
            val value = module.repository()
            ShortcutUpdater(value)
        }
        19 -> {
            val value = module.repository()
            ShortcutActionHandler(value)
        }
        20 -> {
            val value = module.repository()
            ShortcutRemover(value)
        }
        else -> {
            val value = module.repository()
            ShortcutQueryUseCase(value)
        }
    }
}
