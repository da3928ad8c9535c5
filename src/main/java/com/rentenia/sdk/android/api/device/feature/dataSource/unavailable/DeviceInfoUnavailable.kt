/*
 * Battery and device-info reads fail with MsdkServiceUnavailableException when subscribed. clear
 * succeeds and only writes a debug log, so cleanup can still run while the service is absent.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.logger.SdkLog
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

// Stand-in used when the device service is unavailable.
class DeviceInfoUnavailable @Inject constructor() : DeviceInfoApi {
    override fun clear() {
        SdkLog.d("Data source clear")
    }

    override fun getBatteryStatus(): C_2<BatteryStatus> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    /**
     * Fails on subscription whatever milis is; nothing is polled or retried.
     */
    override fun observeBatteryStatus(milis: Long): p_2<BatteryStatus> {
        return p_2.error(MsdkServiceUnavailableException())
    }

    override fun getDeviceInfo(): C_2<DeviceInfo> {
        return C_2.error(MsdkServiceUnavailableException())
    }
}
