/*
 * Exposes the device's bass setting as a crusher capability: the on/off state and level are read
 * from the device API as one flow and written back, with the level scaled by ten in each
 * direction.
 */
package app.crusher

import com.rentenia.feature.crusher.domain.CrusherCapability
import app.crusher3.CrusherState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

class BassCrusherCapability(private val interactor: DeviceInteractor) : CrusherCapability {

    /**
     * Live bass updates are merged with the current state paired with the current level; a null
     * level counts as 0, so level 35 gives value 3.5.
     */
    override val state: Flow<CrusherState> get() {
        val bassUpdates = interactor.api.bassApi.observeBass()
            .map { bass -> bass.state to bass.level }
        val bassState = interactor.api.bassApi.bassState
        return bassUpdates
            .mergeWith(bassState.flatMap { state -> interactor.api.bassApi.bassLevel.map { level -> state to level } })
            .map { (state, level) -> CrusherState((level ?: 0) / 10f, state == State.ON) }
            .asFlow()
    }

    override suspend fun applySettings(isEnabled: Boolean?, value: Float?) {
        isEnabled?.let {
            interactor.api.bassApi.setBassState(if (it) State.ON else State.OFF).await()
        }

        value?.let {
            // Truncates toward zero, so 3.57 is sent as level 35.
            val mappedValue = (it * 10).toInt()
            interactor.api.bassApi.setBassLevel(mappedValue).await()
        }
    }
}
