/*
 * Adapts a device data provider to DeviceInfoApi by forwarding each call and converting the
 * provider's domain results to API models with the injected mappers. One-shot battery reads and
 * the sampled battery stream share the battery mapper, while device info uses its own mapper.
 * clear logs at debug level before forwarding to the provider. The battery stream turns an
 * IOException whose message is exactly "Broken pipe" into a stream that never emits again, and
 * passes every other error on.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource

import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper

import java.io.IOException

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.rentenia.sdk.android.api.model.device.BatteryStatus as DeviceBatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo as ApiDeviceInfo

internal class DeviceInfoDataSource(
    private val deviceDataProvider: IDeviceDataProvider,
    private val batteryStatusMapper: Mapper<BatteryStatus, DeviceBatteryStatus>,
    private val deviceInfoMapper: Mapper<DeviceInfo, ApiDeviceInfo>
) : DeviceInfoApi {

    override fun clear() {
        SdkLog.d("Device info data source clear")
        deviceDataProvider.clear()
    }

    /**
     * The provider's Single is mapped once; a provider error reaches the subscriber unchanged
     * because no error handler is attached here.
     */
    override fun getBatteryStatus(): Single<DeviceBatteryStatus> =
        deviceDataProvider.getBatteryStatus()
            .map(batteryStatusMapper::map)

    override fun getDeviceInfo(): Single<ApiDeviceInfo> =
        deviceDataProvider.getDeviceInfo()
            .map(deviceInfoMapper::map)

    /**
     * sampleInterval goes to the provider without checks, so its unit and valid range are set by
     * the provider.
     */
    override fun observeBatteryStatus(sampleInterval: Long): Observable<DeviceBatteryStatus> =
        deviceDataProvider.observeBatteryStatus(sampleInterval)
            .map(batteryStatusMapper::map)
            .onErrorResumeNext { throwable ->
                // A broken pipe leaves the stream silent instead of failing it
                if (throwable is IOException && throwable.message == "Broken pipe") {
                    // never() sends no item, error or completion, so subscribers stay attached
                    // until they dispose.
                    Observable.never()
                } else {
                    Observable.error(throwable)
                }
            }


    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `observeBatteryLevel$lambda$10`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** observeBatteryStatus' error step: a broken pipe leaves the stream silent. */
        @JvmStatic
        fun recoverObserveBatteryStatusError(throwable: Throwable): Observable<DeviceBatteryStatus> =
            if (throwable is IOException && throwable.message == "Broken pipe") {
                Observable.never()
            } else {
                Observable.error(throwable)
            }
    }
}
