package app.device5

import rxflow.createFlow
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource

internal class BroadcastScanCollector(
    private val api: Api,
    private val results: MutableMap<Any, BravonixSource>,
) {
    suspend operator fun invoke() {
        // Suspends for as long as the scan flow runs.
        api.bravonixApi.scanForBroadcasts().createFlow().collect { broadcast ->
            // Keyed by address, so a broadcast seen again replaces its earlier entry.
            results[broadcast.addr] = broadcast
        }
    }
}
