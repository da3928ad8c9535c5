/*
 * Adapts a device ID provider to DeviceIdApi. The single ID passes through as it is, and ID lists
 * are converted element by element to model IDs. Device info goes the other way, from model to
 * domain form, before it reaches the provider.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo as DomainDeviceInfo
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID as ModelDeviceID
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single

class DeviceIdDataSource constructor(
        private val provider: IDeviceIdDataProvider,
        private val deviceIdMapper: Mapper<DeviceID, ModelDeviceID>,
        private val deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>,
) : DeviceIdApi {

    /**
     * No mapper here: the provider's string is returned unchanged.
     */
    override fun getDeviceID(): Single<String> {
        return provider.getDeviceID()
    }

    @Throws(MsdkException::class)
    override fun getDeviceIDList(): Single<List<ModelDeviceID>> {
        // Each ID is mapped in order, and an empty list yields an empty list.
        return provider.getDeviceIDList()
                .map { idList -> idList.map { deviceIdMapper.map(it) } }
    }

    /**
     * Runs synchronously with no Rx wrapper, so any mapper or provider exception reaches the
     * caller directly.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        provider.setDeviceInfo(deviceInfoMapper.map(deviceInfo))
    }

    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `onChildUpdated$lambda$7$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
