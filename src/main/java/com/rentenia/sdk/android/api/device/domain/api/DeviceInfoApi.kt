/*
 * Reads battery status and device info once as a Single, or streams battery status as an
 * Observable using an interval given in milliseconds; clear takes no arguments.
 */
package com.rentenia.sdk.android.api.device.domain.api

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo

interface DeviceInfoApi {

    fun clear()

    fun getBatteryStatus(): C_2<BatteryStatus>

    fun getDeviceInfo(): C_2<DeviceInfo>

    fun observeBatteryStatus(intervalInMillis: Long): p_2<BatteryStatus>
}
