/*
 * Reads the bass range from the client, requesting bass info when none is there.
 */
package app.galvozo

import com.galvozo.devicemanager.data.BassEngineRange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class BassRangeCoroutine(private val bass: BassPluginImpl) {
    suspend fun invoke(): BassEngineRange {
        val range = bass.client.bassEngineRangeFlow
        // A null from firstOrNull triggers the request, and the flow is then read again.
        range.firstOrNull() ?: bass.requestBassInfo()
        return range.first() as BassEngineRange
    }
}
