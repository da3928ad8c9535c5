/*
 * Makes connecting to a custom device succeed only if the device then answers a device-info
 * request, unless the config is connectivity-only. If the request fails, the link is rolled back
 * to its state before connecting, and the Completable fails with MsdkException naming the device
 * address and model.
 */
package com.rentenia.sdk.android.devices.interactor

import android.content.Context
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.exceptions.MsdkException
import java.util.concurrent.Callable
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class CustomDeviceInteractor(
    context: Context,
    connectionProvider: ConnectionProvider,
    device: Device,
    config: DeviceConfig,
    apiFactory: ApiFactory,
    schedulerProvider: SchedulerProvider,
    storage: DeviceConfigStorage
) : DeviceInteractorImpl(
    context,
    connectionProvider,
    device,
    config,
    apiFactory,
    schedulerProvider,
    storage
) {


    override fun connect(): b_2 {
        // Pairing and connection state are read before super.connect() runs, so a rollback
        // restores the state the device was found in, not the state after connecting.
        val connected = getConnectionProvider().isConnected(device.bluetoothDevice)
        val paired = getConnectionProvider().isPaired(device.bluetoothDevice)

        return super.connect().andThen(
            if (config.connectivityOnly) {
                // A connectivity-only config skips the info check, so connect completes as soon as
                // the base connect does.
                b_2.complete()
            } else {
                // The device must answer with its info; otherwise the connection is undone and the device is rejected
                b_2.defer {
                    (
                        (api.device.deviceInfo.onErrorResumeNext { _: Throwable ->
                            (when {
                                // Example: a device that was unpaired before connect is forgotten,
                                // and one that was paired but not connected is disconnected. One
                                // already paired and connected is left alone. The error is emitted
                                // only after the rollback completes.
                                !paired -> forget()
                                !connected -> disconnect()
                                else -> b_2.complete()
                            }).andThen(C_2.error(MsdkException("Device(${device.address}) not supported ${device.deviceModel}")))
                        }).ignoreElement()
                    )
                }
            }
        )
    }

    companion object {
        // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
        @JvmStatic
        fun mapCustomDevice(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
