package app.bravonix.mapping

import app.device5.BravonixSourceMapper
import bravonix.model.BravonixBroadcast
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The SDK's broadcast [source] as the app shows it, with its streams: the first subgroup list
 * that a subgroup scan of the source gives within 2.5 s (as the broadcast manager scans them), none
 * when the scan gives nothing in time.
 */
suspend fun Api.toBravonixBroadcast(source: BravonixSource): BravonixBroadcast {
    val subgroups = withTimeoutOrNull(2500) {
        bravonixApi.scanForSubgroups(source).awaitFirst()
    } ?: emptyList()
    return BravonixSourceMapper.toSourceInfo(source, subgroups)
}
