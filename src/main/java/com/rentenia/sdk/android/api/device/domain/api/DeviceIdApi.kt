package com.rentenia.sdk.android.api.device.domain.api

import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import vu.C_2

interface DeviceIdApi {

    @Throws(MsdkException::class)
    fun getDeviceIDList(): C_2<*>

    /**
     * Unlike getDeviceIDList, this declares no MsdkException.
     */
    fun getDeviceID(): C_2<*>

    fun setDeviceInfo(deviceInfo: DeviceInfo)
}
