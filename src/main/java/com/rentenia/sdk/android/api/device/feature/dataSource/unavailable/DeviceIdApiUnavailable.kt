package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import vu.C_2

// Stand-in used when the device service is unavailable.
class DeviceIdApiUnavailable @Inject constructor() : DeviceIdApi {
    override fun getDeviceID(): C_2<String> {
        return a_2.c(null, null, 3, null)
    }

    override fun getDeviceIDList(): C_2<List<DeviceID>> {
        return a_2.c(null, null, 3, null)
    }

    /**
     * Throws on every call; with no return value, callers must catch the exception.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        throw MsdkServiceUnavailableException()
    }
}
