/*
 * Watches the voice stream state and starts the stream each time it becomes ACTIVATED. observe
 * suspends until the state stream completes or fails.
 */
package app.device5

import app.logging.Logger2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await

class VoiceStateObserver(private val api: Api) {

    suspend fun observe() {
        try {
            // flatMapCompletable subscribes to every start it returns and merges them, so a
            // failing start fails the whole observation.
            api.voice.observeVoiceState()
                    .flatMapCompletable { state: VoiceStreamState ->
                        Logger2.verbose("VoiceControl | stream state changed to: $state")
                        when (state) {
                            // Only ACTIVATED triggers startStream. Other states complete at once.
                            VoiceStreamState.ACTIVATED -> api.voice.startStream()
                            else -> Completable.complete()
                        }
                    }
                    .await()
        } catch (e: MsdkServiceUnavailableException) {
            // Only an unavailable service is swallowed and logged. Any other error is thrown to
            // the caller.
            Logger2.warn("VoiceControl | observeVoiceState failed: service unavailable", e)
        }
    }
}
