/*
 * Keeps a shared background flag in step with lifecycle stop and start events. On each start it
 * also logs an app-open event through two channels. The plain event is logged directly. The
 * advanced one is sent from a coroutine on the injected scope, so it may finish after onForeground
 * returns.
 */
package app.analytics3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import analyticsevents.AppOpened as AppOpenAdvancedEvent
import app.dispatch3.TaggedDelegate
import headphone.playback.AnalyticsEvent
import app.holder2.LogAdvancedAnalyticsEventUseCase as SwitchableHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppLifecycleObserver(
    private val applicationLifecycleManager: DebugLogKeys,
    private val logAnalyticsEventUseCase: TaggedDelegate,
    private val logAdvancedAnalyticsEventUseCase: SwitchableHolder,
    private val coroutineScope: CoroutineScope
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        applicationLifecycleManager.isInBackground.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // The flag is cleared before either event is logged.
        applicationLifecycleManager.isInBackground.value = false

        logAnalyticsEventUseCase.logAnalyticsEvent(
            AnalyticsEvent("app_open", emptyMap())
        )

        // trackEvent is called inside launch, so onForeground does not wait for it.
        coroutineScope.launch {
            logAdvancedAnalyticsEventUseCase.trackEvent(AppOpenAdvancedEvent)
        }
    }
}
