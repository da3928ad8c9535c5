/*
 * Converts an internal DeviceFeature into the public DeviceFeature model. Name, feature id and
 * status are copied as they are, the type is passed as its name string, and the enabled State goes
 * through the injected state mapper.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.api.model.common.State as DeviceFeatureStatus
import com.rentenia.sdk.android.api.model.feature.DeviceFeature as DeviceDeviceFeature
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class FeatureMapper @Inject constructor(
    private val stateMapper: Mapper<State, DeviceFeatureStatus>
) : Mapper<DeviceFeature, DeviceDeviceFeature> {

    override fun map(data: DeviceFeature): DeviceDeviceFeature {
        return DeviceDeviceFeature(
                data.name,
                data.featureId,
                data.type.name,
                data.status,
                stateMapper.map(data.enabled)
        )
    }
}
