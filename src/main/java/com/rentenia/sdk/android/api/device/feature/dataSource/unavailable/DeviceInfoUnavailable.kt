package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.logger.SdkLog
import javax.inject.Inject
import vu.C_2
import vu.p_2

// Stand-in used when the device service is unavailable.
class DeviceInfoUnavailable @Inject constructor() : DeviceInfoApi {
    /**
     * Only logs, so clearing never fails even when the service is unavailable.
     */
    override fun clear() {
        SdkLog.d("Data source clear")
    }

    override fun getBatteryStatus(): C_2<BatteryStatus> {
        return a_2.c(null, null, 3, null)
    }

    /**
     * The milis interval is ignored; every call gives the same result.
     */
    override fun observeBatteryStatus(milis: Long): p_2<BatteryStatus> {
        return a_2.s(null, null, 3, null, "error(...)")
    }

    override fun getDeviceInfo(): C_2<DeviceInfo> {
        return a_2.c(null, null, 3, null)
    }
}
