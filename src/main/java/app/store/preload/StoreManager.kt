package app.store.preload

import app.injection.StoreDependencies
import app.logging.Logger2
import app.offering.OfferingLoader
import app.shortcuts.inject.ShortcutsModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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
        preloadJob = (store.scanEventFlow.value as CoroutineScope).launch {
            withContext(context = (store.appScope.value as StoreDependencies).dispatcher) {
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
}
