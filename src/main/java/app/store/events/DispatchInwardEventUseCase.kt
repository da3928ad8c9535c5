package app.store.events

import appkit.StoreNavigation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes the store's inward navigation events (navigate to a feature, or reset) on to the store
 * screen, which observes [events]. [clock] is the shared holder the service container hands in.
 */
class DispatchInwardEventUseCase(private val clock: Any?) {
    private val inward = MutableSharedFlow<StoreNavigation>(extraBufferCapacity = 16)

    val events: SharedFlow<StoreNavigation> = inward.asSharedFlow()

    fun dispatch(navigation: StoreNavigation) {
        inward.tryEmit(navigation)
    }
}
