/*
 * Presents the earbuds' sound icon mode as a Boolean setting. Reading maps REDUCED to true and any
 * other mode to false, and writing sends REDUCED for true and FULL for false. Both directions log
 * an error before passing it on.
 */
package rentenia

import kotlinx.coroutines.flow.Flow as ConnectionFlow
import kotlinx.coroutines.rx3.asFlow as toFlow
import kotlinx.coroutines.rx3.await
import app.logging.Logger
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.system.SoundIconMode

internal class AcousticFeedbackImpl(private val api: Api) : AcousticFeedbackCapability {
	/**
	 * This is a getter, so every read makes a new API call and builds a new Flow.
	 */
	override val state: ConnectionFlow<Boolean> get() = api.system.getSoundIconMode()
		.map { it == SoundIconMode.REDUCED }
		.doOnError { Logger.instance.logException(it) }
		.toObservable()
		.toFlow()

	override suspend fun setState(enabled: Boolean) {
		val soundIconMode =
			if (enabled) SoundIconMode.REDUCED
			else SoundIconMode.FULL

		Logger.instance.debug("AcousticFeedbackCapability | Setting sound icon mode to $soundIconMode")

		api.system
			.setSoundIconMode(soundIconMode)
			.doOnError { Logger.instance.logException(it) }
			.await()
	}
}
