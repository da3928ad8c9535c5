package app.device5

import app.ui6.createFlow
import com.rentenia.sdk.android.api.external.Api

private class BroadcastScanCollector(
    private val api: Api,
    private val results: MutableMap<String, BravonixBroadcast>,
) {
    suspend operator fun invoke() {
        // Suspends for as long as the scan flow runs.
        api.bravonixApi.scanForBroadcasts().createFlow().collect { list ->
            for (broadcast in list) {
                // Keyed by uid, so a broadcast seen again replaces its earlier entry.
                results[broadcast.uid] = broadcast
            }
        }
    }
}
