/*
 * Applies a connection mode to the Rentenia data source after a short wait. It then registers a
 * feature toggle event for low-latency audio.
 */
package app.ui.sheet

import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import app.events.featureToggleEvent
import app.flows.ExperienceStore
import presets.ConnectionState2
import app.theme.crusher.DefaultConnection
import app.rentenia.sources.RenteniaDataSourceCache
import kotlinx.coroutines.delay

class LowLatencyAudioFlagUpdater(val mode: ConnectionState2) {

    suspend fun update() {
        // The caller stays suspended for 300 ms before the data source is touched.
        delay(
            300L,
        )

        (ExperienceStore.lock.requireRegistry().dataSourceCacheProvider.value as RenteniaDataSourceCache).run {
            renteniaDataSource.applyMode(
                mode,
                )
        }

        AppContainer.registerObserver(
            featureToggleEvent(
                mode != DefaultConnection,
                "low-latency-audio",
                FeatureId.LOW_LATENCY_AUDIO.id,
                PurchaseSource.IN_APP,
            ),
        )
    }
}
