package com.rentenia.sdk.android.api.feature.data.rpc.mapper

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * Maps RPC feature types to the device feature type entity.
 */
internal class RpcDeviceFeatureTypeMapper @Inject constructor() :
    Mapper<BosFeatureRpc.FeatureType, DeviceFeatureType> {
    /**
     * DYNAMIC and DYNAMIC_PROTECTED take domain names that differ from their RPC names.
     */
    override fun map(data: BosFeatureRpc.FeatureType): DeviceFeatureType {
        return when (data) {
            BosFeatureRpc.FeatureType.FIXED -> DeviceFeatureType.FIXED
            // DYNAMIC becomes FORCED, which the app can turn on and the device can lock.
            BosFeatureRpc.FeatureType.DYNAMIC -> DeviceFeatureType.FORCED
            // DYNAMIC_PROTECTED becomes LICENSED, which needs a license before use.
            BosFeatureRpc.FeatureType.DYNAMIC_PROTECTED -> DeviceFeatureType.LICENSED

            // unknown/old definitions of mapping fallback to FIXED
            else -> DeviceFeatureType.FIXED
        }
    }
}
