package app.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.StoreAnalyticsEvent
import app.crosssell7.StoreEventsReleaser
import app.crosssell7.dispatchStoreAnalyticsEvent
import app.crosssell7.dispatchStoreEvent
import app.logging.Logger2
import app.paywall.PaywallState
import app.rentenia.mi.AppDependencies
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui2.StoreEvent

/**
 * The store events dispatcher ("StoreEventsDispatcher" in its logs): lifecycle observer of a store
 * detail screen ([fragment], an app.store4.PaywallDetailFragment2). While the screen is started,
 * each store event on the paywall bus is tracked as a store screen event and each store analytics
 * event goes to the analytics channel (app.crosssell7's two collectors); on destroy it stops and
 * [StoreEventsReleaser] stops observing the screen and lets go of it.
 */
class StoreHolder(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    @JvmField var fragment: Any?,
) : LifecycleEventObserver {

    /** The event collection: replaced on each ON_START, cancelled on ON_STOP and by [release]. */
    var job: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger2.instance.debug("StoreEventsDispatcher | observe.")
                job?.cancel()
                val bus = (AppDependencies.sharedScope.paywallController().state.value as PaywallState).eventBus
                job = bus.events.onEach { value ->
                    when (value) {
                        is StoreEvent -> dispatchStoreEvent(value)
                        is StoreAnalyticsEvent -> dispatchStoreAnalyticsEvent(value)
                    }
                }.launchIn(scope)
            }
            Lifecycle.Event.ON_STOP -> job?.cancel()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    /** Stops collecting and, on the scheduler, stops observing the screen. */
    fun release() {
        job?.cancel()
        @Suppress("UNCHECKED_CAST")
        scope.launch(dispatchers.scheduler, block = StoreEventsReleaser(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
