/*
 * Presents the audio output mode as a Boolean HiFi switch: HIFI reads as true, so false covers
 * NORMAL or any other mode, and writing false sends NORMAL. Errors are logged and then passed on
 * to the collector or the suspended caller.
 */
package rentenia

import kotlinx.coroutines.flow.Flow as ConnectionFlow
import kotlinx.coroutines.rx3.asFlow as toFlow
import kotlinx.coroutines.rx3.await
import app.logging.Logger
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode

internal class HiFiCapabilityImpl(private val api: Api) : HiFiCapability {
	override val state: ConnectionFlow<Boolean> get() = api.audio.outputMode
		.map { mode -> mode == AudioOutputMode.HIFI }
		.doOnError { Logger.instance.logException(it) }
		.toObservable()
		.toFlow()

	/**
	 * await suspends until the API call completes and rethrows its error after the log.
	 */
	override suspend fun setState(enabled: Boolean) {
		val mode = if (enabled) AudioOutputMode.HIFI else AudioOutputMode.NORMAL

		Logger.instance.debug("HiFiModeCapability | Setting output mode to $mode")

		api.audio
			.setOutputMode(mode)
			.doOnError { Logger.instance.logException(it) }
			.await()
	}
}
