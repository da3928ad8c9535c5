package app.shortcuts.inject

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.events.EventManager
import app.rentenia.sync.DeviceSettingsCollector
import app.rentenia.sync.InMemoryShortcutsDataSource
import dispatcherimpl.DefaultCoroutineDispatchers
import predefined.PredefinedShortcutsProvider
import app.flow8.ShortcutActionHandler
import app.flow8.ShortcutEventHolder
import app.flow8.ShortcutRemover
import app.flow8.ShortcutUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import shortcuts2.ShortcutsRepository
import viewmodel.AppErrorHandler

/**
 * The shortcuts role of the R8-merged [ShortcutsModule] (its Context constructor): holds the
 * shortcuts dependencies as lazies built by [DependencyFactory]; the store role (the AppHost
 * constructor) stays in ShortcutsModule. The five FactoryProvider(16..20) lazies of the
 * grab-bag FactoryProvider are built here directly (dispatchers, predefined provider, event
 * manager, device settings collector, in-memory data source).
 */
class ShortcutsComponent(context: Context) {
    val appContext: Any = context
    val appScope: Lazy<Any?> = lazy { DefaultCoroutineDispatchers() }
    val dispatcherContext: CoroutineContext.Element = AppErrorHandler(CoroutineExceptionHandler, 23)
    // Index 1: dispatcher base context plus a new Job and dispatcherContext.
    val scanEventFlow: Lazy<Any?> = lazy(DependencyFactory(this, 1))
    // Index 9 creates a scope from scanEventFlow, so reading this reads scanEventFlow first.
    val featureComponent: Lazy<Any?> = lazy(DependencyFactory(this, 9))
    val settingsStore: Lazy<Any?> = lazy { PredefinedShortcutsProvider() }
    // The shortcuts screen's categories: the session sends them before the screen opens, so a new screen gets the last ones.
    val dataSource: Lazy<Any?> = lazy { EventManager(replay = 1) }
    val localDataSource: Lazy<Any?> = lazy { DeviceSettingsCollector() }
    val remoteDataSource: Lazy<Any?> = lazy { InMemoryShortcutsDataSource() }
    // Index 11 builds the database; the DAO lazies for 12, 13 and 10 read it.
    val database: Lazy<Any?> = lazy(DependencyFactory(this, 11))
    val usageDao: Lazy<Any?> = lazy(DependencyFactory(this, 12))
    val favoriteDao: Lazy<Any?> = lazy(DependencyFactory(this, 13))
    val shortcutsDao: Lazy<Any?> = lazy(DependencyFactory(this, 10))
    val repositoryLazy: Lazy<Any?> = lazy(DependencyFactory(this, 14))
    val shortcutsListener: Lazy<Any?> = lazy(DependencyFactory(this, 15))
    val actionHandler: Lazy<Any?> = lazy(DependencyFactory(this, 16))
    val reorderHandler: Lazy<Any?> = lazy(DependencyFactory(this, 17))
    val addHandler: Lazy<Any?> = lazy(DependencyFactory(this, 18))
    val deleteHandler: Lazy<Any?> = lazy(DependencyFactory(this, 19))
    val updateHandler: Lazy<Any?> = lazy(DependencyFactory(this, 20))
    // Index 21 falls to the default branch and yields ShortcutQueryUseCase.
    val launchHandler: Lazy<Any?> = lazy(DependencyFactory(this, 21))
    val systemClock: Lazy<Any?> = lazy(DependencyFactory(this, 0))
    val idGenerator: Lazy<Any?> = lazy(DependencyFactory(this, 2))
    val sortHandler: Lazy<Any?> = lazy(DependencyFactory(this, 3))
    val mappingHandler: Lazy<Any?> = lazy(DependencyFactory(this, 4))
    val filterHandler: Lazy<Any?> = lazy(DependencyFactory(this, 5))
    val pinHandler: Lazy<Any?> = lazy(DependencyFactory(this, 7))
    /** The lazy for index 8 (ObserveAssignedShortcuts). */
    var cachedHandler: Any? = lazy(DependencyFactory(this, 8))

    /** The experience the shortcuts screen opens with; one per component. */
    val selection = ShortcutSelection()

    /** The shortcuts screen's selection use cases; both reach [selection] as repository.store. */
    val selectionReaderUseCase: Lazy<SelectionUseCase> = lazy { SelectionUseCase(SelectionRepository(selection)) }
    val clearSelectionUseCase: Lazy<SelectionUseCase> get() = selectionReaderUseCase

    /**
     * DependencyFactory cases that need the repository come through here, so the first caller
     * triggers index 14.
     */
    fun repository(): ShortcutsRepository = repositoryLazy.value as ShortcutsRepository

    /** The scope of index 9 (scanEventFlow's Job and error handler). */
    fun featureScope(): CoroutineScope = featureComponent.value as CoroutineScope

    fun appScope(): CoroutineDispatchers = appScope.value as CoroutineDispatchers

    /** Saves an assignment (DependencyFactory index 18, held by addHandler). */
    @Suppress("UNCHECKED_CAST")
    val updateShortcutUseCase: Lazy<ShortcutUpdater> get() = addHandler as Lazy<ShortcutUpdater>

    /** Deletes an assignment (index 20, held by updateHandler). */
    @Suppress("UNCHECKED_CAST")
    val deleteShortcutUseCase: Lazy<ShortcutRemover> get() = updateHandler as Lazy<ShortcutRemover>

    /** The shortcut events of the repository (index 16, held by actionHandler). */
    @Suppress("UNCHECKED_CAST")
    val shortcutEventsUseCase: Lazy<ShortcutEventHolder> get() = actionHandler as Lazy<ShortcutEventHolder>

    /** Resets a shortcut category's assignments (index 19, held by deleteHandler). */
    @Suppress("UNCHECKED_CAST")
    val handleActionUseCase: Lazy<ShortcutActionHandler> get() = deleteHandler as Lazy<ShortcutActionHandler>

    /** The shortcut events holder (index 16, the same lazy as [actionHandler]); the shortcuts experience's close sends through it. */
    @JvmField
    val eventHolder: Lazy<Any?> = actionHandler

    /** The repository with its dispatchers (index 0, the same lazy as [systemClock]); the shortcuts experience's prepare syncs through it. */
    @JvmField
    val dispatcherHolder: Lazy<Any?> = systemClock
}
