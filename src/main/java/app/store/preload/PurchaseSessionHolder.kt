package app.store.preload

import app.shortcuts.inject.ShortcutsModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The store's session: the store module (dependency graph) while the store is initialized, and
 * whether a purchase is running. The one instance and the store's preload live in StoreManager;
 * the companion gives callers the same access under this class's name.
 */
class PurchaseSessionHolder {
    /** Set when the store is initialized, cleared when it is released. */
    var shortcutsModule: ShortcutsModule? = null
        set(value) {
            field = value
            active.value = value != null
        }

    /** True while the store is initialized (a module is set); read as PurchaseSessionHolder.isActive. */
    internal val active = MutableStateFlow(false)

    /** Set while a purchase (download or refresh of a paid experience) runs. */
    var isPurchaseInProgress: Boolean = false

    companion object {
        /** The one session (StoreManager.instance). */
        val instance: PurchaseSessionHolder
            get() = StoreManager.instance

        /** The store module; throws until the store is initialized. */
        @get:JvmName("storeModule")
        val store: ShortcutsModule
            get() = StoreManager.store

        fun getStore(): ShortcutsModule = StoreManager.store

        /** The store session's module (the store module; see the class doc). */
        fun getSession(): ShortcutsModule = StoreManager.store

        /** The running preload of the store's offering, if any. */
        var job: Job?
            get() = StoreManager.preloadJob
            set(value) {
                StoreManager.preloadJob = value
            }

        /** Whether the store session is active (initialized and not yet released). */
        val isActive: StateFlow<Boolean>
            get() = StoreManager.instance.active

        fun restartPreload(clear: Boolean) = StoreManager.restartPreload(clear)

        /** The store manager that holds the session and runs the preload. */
        val manager: StoreManager
            get() = StoreManager
    }
}
