package app.crosssell7

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutines.CoroutineDispatchers
import app.logging.Logger2
import app.paywall.PaywallState
import app.rentenia.mi.AppDependencies
import app.store4.PaywallDetailFragment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui2.FeatureEvent

/**
 * Lifecycle observer of a store detail screen opened with auto navigation: while the screen is
 * started, each feature event of the paywall bus is dispatched inward ([d]), opens the experience it
 * names and ends the handler ([StoreAutoNavigationCollector]). The fields keep the names the Java
 * lambdas read: [d] the inward-event use case, [e] the request key (opened on close), [f] the
 * fragment manager to open in (null: the screen's parent), [h] the observed screen.
 */
class StoreAutoNavigationHandler(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    @JvmField val d: Any?,
    @JvmField var h: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) : LifecycleEventObserver {

    /** The event collection: replaced on each ON_START, cancelled on ON_STOP and by [e]. */
    var job: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger2.instance.debug("StoreAutoNavigationHandler | observe.")
                job?.cancel()
                val bus = (AppDependencies.sharedScope.paywallController().state.value as PaywallState).eventBus
                @Suppress("UNCHECKED_CAST")
                job = bus.events.filterIsInstance<FeatureEvent>()
                    .onEach(StoreAutoNavigationCollector(this, null) as suspend (FeatureEvent) -> Unit)
                    .launchIn(scope)
            }
            Lifecycle.Event.ON_STOP -> job?.cancel()
            Lifecycle.Event.ON_DESTROY -> e()
            else -> {}
        }
    }

    /** Ends the handler: stops collecting and, on the scheduler, stops observing the screen. */
    fun e() {
        job?.cancel()
        @Suppress("UNCHECKED_CAST")
        scope.launch(dispatchers.scheduler, block = StoreAutoNavigationReleaser(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** Opens the experience [experienceId] on the scheduler (nothing once the screen is released). */
        @JvmStatic
        fun d(handler: StoreAutoNavigationHandler, experienceId: String) {
            val fragment = handler.h as PaywallDetailFragment2? ?: return
            handler.scope.launch(handler.dispatchers.scheduler) {
                openExperienceCoroutine(experienceId, handler, fragment)
            }
        }
    }
}
