/*
 * Reads device identifiers, either a list of DeviceID values that may raise MsdkException or a
 * single ID as a String, and accepts DeviceInfo through setDeviceInfo, which returns nothing.
 */
package com.rentenia.sdk.android.api.device.domain.api

import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import com.rentenia.sdk.android.api.model.feature.DeviceID

interface DeviceIdApi {

    @Throws(MsdkException::class)
    fun getDeviceIDList(): C_2<List<DeviceID>>

    fun getDeviceID(): C_2<String>

    fun setDeviceInfo(deviceInfo: DeviceInfo)
}
