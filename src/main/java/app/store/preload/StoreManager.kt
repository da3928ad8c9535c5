package app.store.preload

import app.injection.StoreDependencies
import app.logging.Logger2
import app.offering.OfferingLoader
import app.shortcuts.inject.ShortcutsModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StoreManager {

    internal var preloadJob: Job? = null

    private var holder: PurchaseSessionHolder? = null

    /**
     * Cancels any earlier preload first, so only the newest job keeps running; clear becomes
     * isClearCache.
     */
    fun restartPreload(clear:Boolean){
        preloadJob?.cancel()
        preloadJob = store.scope.value.launch {
            withContext(context = store.appScope().dispatcher) {
                try {
                    (store.sortHandler.value as OfferingLoader).loadOffering(forceRefresh = clear)
                } catch (e: Exception) {
                    Logger2.warn(message = "AcmeAppKitStore | unable to preload!", cause = e)
                }
                // Runs even when loadOffering fails, because the exception is caught and only
                // logged.
                (store.sortHandler.value as OfferingLoader).clearSessionUseCase.clearSession()
            }
        }
    }
    /**
     * Throws IllegalStateException until the holder has a shortcutsModule.
     */
    val store:ShortcutsModule
        get() = checkNotNull(value = instance.shortcutsModule) { "Not initialized! Call initialize() first" }

    // Created on first access under a double-checked lock
    val instance: PurchaseSessionHolder
        get() = synchronized(this) {
            holder ?: synchronized(this) {
                holder ?: PurchaseSessionHolder().also { holder = it }
            }
        }

    /**
     * True once the store experience (app.rentenia.mi.StoreFeature) has built the store module, false
     * again after its release.
     */
    val initializedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The running preload of the offering (the job [restartPreload] starts), if any. */
    var job: Job?
        get() = preloadJob
        set(value) {
            preloadJob = value
        }

    /** The session the store experience hands its store module to ([instance]). */
    fun getService(): PurchaseSessionHolder = instance

    /** The store module's dependencies (their scope is the one the preload runs in); throws as [store]. */
    fun dependencies(): ShortcutsModule = store

    /**
     * The store's load step (StoreFeature.loadExperience): the store must be set up (throws as
     * [store] does); the offering's preload starts at once only when [autostartPreload].
     */
    fun init(autostartPreload: Boolean) {
        store
        if (autostartPreload) {
            restartPreload(false)
        }
    }

    /** Drops the session, so that the next use of [instance] starts a new one (the store's release). */
    fun dropInstance() {
        synchronized(this) {
            holder = null
        }
    }
}
