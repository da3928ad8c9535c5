package com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId

import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single

interface IDeviceIdDataProvider {

    /**
     * The id of the earbud the phone talks to, as a UUID string.
     */
    fun getDeviceID(): Single<String>

    /**
     * The ids of the agent and, when it can be read, of its partner; the agent comes first.
     */
    @Throws(MsdkException::class)
    fun getDeviceIDList(): Single<out List<DeviceID>>

    /**
     * Device information read at connection time. Only providers whose requests depend on the
     * firmware version use it; the others keep nothing.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfo) {
    }
}
