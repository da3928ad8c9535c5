/*
 * Both ID getters return a Single that fails with MsdkServiceUnavailableException on subscription.
 * setDeviceInfo has no return value and reports the same condition by throwing directly.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

// Stand-in used when the device service is unavailable.
class DeviceIdApiUnavailable @Inject constructor() : DeviceIdApi {
    override fun getDeviceID(): C_2<String> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    override fun getDeviceIDList(): C_2<List<DeviceID>> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    /**
     * Unlike the getters, this throws at the call site, so callers must catch it around the call
     * rather than in an Rx error handler.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        throw MsdkServiceUnavailableException()
    }
}
