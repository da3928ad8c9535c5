/*
 * Serves fixed battery and device-info values and keeps no state; clear only writes a debug log.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock

import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.logger.SdkLog
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

class DeviceInfoMockDataSource @Inject constructor() : DeviceInfoApi {
    override fun clear() {
        SdkLog.d("clear")
    }

    override fun getBatteryStatus(): C_2<BatteryStatus> {
        return C_2.just(BatteryStatus(100, 100))
    }

    override fun getDeviceInfo(): C_2<DeviceInfo> {
        return C_2.just(DeviceInfo(gender = 0, model = "Mock"))
    }

    /**
     * Converts the one-item Single from getBatteryStatus, so subscribers get one BatteryStatus and
     * completion, whatever milis is.
     */
    override fun observeBatteryStatus(milis: Long): p_2<BatteryStatus> {
        return getBatteryStatus().toObservable()
    }
}
