package app.device5

import com.rentenia.sdk.android.api.external.Api
import app.converter.ModelConverter
import capability.CapabilityItem
import kotlinx.coroutines.rx3.await

/**
 * Reads the audio output mode from the SDK.
 */
class OutputModeFetcher(private val api: Api) : CapabilityItem {

    suspend fun getOutputMode2(): StereoMode {
        // Suspends until the single output-mode read completes, then converts it to StereoMode.
        return api.audio.outputMode
            .map { outputMode ->
                ModelConverter.convertOutputMode(outputMode)
            }
            .await()
    }

    /** The connected headset's Api whose output mode this reads (the hearing-modes connection). */
    val deviceApi: Api
        get() = api
}
