/*
 * Exposes wear detection and its auto play option as Boolean flows and suspend setters over the
 * API's wear detection part. Reads map State.ON to true and anything else to false, and they log
 * each value. Writes send ON or OFF and wait for the call to finish. Errors are logged, auto play
 * errors with their message, and are then passed on.
 */
package rentenia

import kotlinx.coroutines.flow.Flow as ConnectionFlow
import kotlinx.coroutines.rx3.asFlow as toFlow
import kotlinx.coroutines.rx3.await
import app.logging.Logger
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.common.State
import util.LogHelpers

internal class WearDetectionCapabilityImpl(private val api: Api) : WearDetectionCapability {
	/**
	 * This is a getter, so each read makes a new API call. The Flow type allows null, but the
	 * mapping only yields true or false.
	 */
	override val autoPlayState: ConnectionFlow<Boolean?>
		get() = api.wearDetectionApi.getWearAutoPlayState()
			.map { state ->
				val enabled = state == State.ON
				Logger.instance.debug("WearDetectionCapability | Auto play is enabled: $enabled (state: $state)")
				enabled
			}
			.doOnError {
				LogHelpers.logWithMessage("WearDetectionCapability | Error getting auto play state: ", it.message, Logger.instance, it)
			}
			.toObservable()
			.toFlow()

	override val wearDetectionState: ConnectionFlow<Boolean?>
		get() = api.wearDetectionApi.getWearDetectionState()
			.map { state: State ->
				val enabled = state == State.ON
				Logger.instance.debug("WearDetectionCapability | Wear detection is enabled: $enabled (state: $state)")
				enabled
			}
			.doOnError { Logger.instance.logException(it) }
			.toObservable()
			.toFlow()

	override suspend fun setWearDetectionState(enabled: Boolean) {
		val state = if (enabled) State.ON else State.OFF

		api.wearDetectionApi
			.setWearDetectionState(state)
			.doOnError { Logger.instance.logException(it) }
			.await()

		// Reached only when await returns, so a failed call logs its exception and never logs this
		// success line.
		Logger.instance.debug("WearDetectionCapability | Successfully set wear detection to: $state")
	}

	override suspend fun setAutoPlayState(enabled: Boolean) {
		val state = if (enabled) State.ON else State.OFF

		// Logged before the call, unlike the wear detection setter, which logs only after success.
		Logger.instance.debug("WearDetectionCapability | Setting auto play to: $state")

		api.wearDetectionApi
			.setWearAutoPlayState(state)
			.doOnError {
				LogHelpers.logWithMessage("WearDetectionCapability | Error setting auto play state: ", it.message, Logger.instance, it)
			}
			.await()
	}
}
