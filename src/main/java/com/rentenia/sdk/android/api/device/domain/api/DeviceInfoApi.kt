package com.rentenia.sdk.android.api.device.domain.api

import vu.C_2
import vu.p_2

interface DeviceInfoApi {

    fun clear()

    fun getBatteryStatus(): C_2<*>

    fun getDeviceInfo(): C_2<*>

    /**
     * intervalInMillis is in milliseconds, so 5000 means every five seconds.
     */
    fun observeBatteryStatus(intervalInMillis: Long): p_2<*>
}
