/*
 * Translates the internal ON/OFF State into the public State and back again, one to one in both
 * directions.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper

import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.api.model.common.State as DeviceFeatureStatus
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class StateMapper @Inject constructor(

) : Mapper<State, DeviceFeatureStatus> {
    override fun map(data: State): DeviceFeatureStatus {
        // The when has no else branch, so a constant added on either side must be handled here or
        // the code will not compile.
        return when(data) {
            State.ON -> DeviceFeatureStatus.ON
            State.OFF -> DeviceFeatureStatus.OFF
        }
    }

    override fun reverseMap(data: DeviceFeatureStatus): State {
        return when(data) {
            DeviceFeatureStatus.ON -> State.ON
            DeviceFeatureStatus.OFF -> State.OFF
        }
    }

}
