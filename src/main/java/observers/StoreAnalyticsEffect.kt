package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.StoreAnalyticsEvent
import app.appkit2.AnalyticsEvent
import app.coroutines.CoroutineDispatchers
import app.di12.AppContainer
import app.paywall.PaywallState
import app.rentenia.mi.AppDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lifecycle observer of a store detail screen: while the screen is started, each store analytics
 * event on the paywall bus goes, name and params unchanged, to the tracker's analytics channel.
 * On destroy it stops observing and lets go of the screen.
 */
class StoreAnalyticsEffect(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    var fragment: Fragment?,
) : LifecycleEventObserver {

    private var job: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                job?.cancel()
                val bus = (AppDependencies.sharedScope.paywallController().state.value as PaywallState).eventBus
                job = bus.events.filterIsInstance<StoreAnalyticsEvent>()
                    .onEach { AppContainer.tracker.trackAnalytics(AnalyticsEvent(it.name, it.params)) }
                    .launchIn(scope)
            }
            Lifecycle.Event.ON_STOP -> job?.cancel()
            Lifecycle.Event.ON_DESTROY -> {
                job?.cancel()
                source.lifecycle.removeObserver(this)
                fragment = null
            }
            else -> {}
        }
    }
}
