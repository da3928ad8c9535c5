/*
 * Forwards each received analytics event to the fragment's logging use case as a playback event,
 * then writes every event parameter to the debug log.
 */
package app.store

import app.logging.Logger2
import app.market.tracking.AnalyticsEvent
import com.rentenia.earbuds.presentation.store.StoreFragment
import headphone.playback.PlaybackEvent

internal class AnalyticsEventCoroutine(
    private val fragment: StoreFragment
) : suspend (AnalyticsEvent) -> Unit {
    override suspend fun invoke(event: AnalyticsEvent) {
        Logger2.debug("Store | AnalyticsEvent Received: $event")
        // The name is copied as is, and each parameter value becomes its toString text under the
        // same key.
        fragment.logAnalyticsEventUseCase.logAnalyticsEvent(
            PlaybackEvent(
                eventName = event.name,
                eventPropsMap = event.params.mapValues { it.value.toString() }
            )
        )
        event.params.forEach {
            Logger2.debug("entry :${it.key}:${it.value}")
        }
    }
}
