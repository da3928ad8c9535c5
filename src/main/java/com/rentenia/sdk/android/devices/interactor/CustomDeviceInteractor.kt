package com.rentenia.sdk.android.devices.interactor

import Fu.c_2
import Fu.d_2
import Fu.h_2
import Ku.f_2
import android.content.Context
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.exceptions.MsdkException
import java.util.concurrent.Callable
import app.scheduling2.SchedulerProvider
import vu.C_2
import vu.b_2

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
        // Connection and pairing state are read before super.connect() runs, so they describe the
        // device as it was before this attempt.
        val connected = connectionProvider.isConnected(device.bluetoothDevice)
        val paired = connectionProvider.isPaired(device.bluetoothDevice)

        return super.connect().b(
            if (config.connectivityOnly) {
                h_2.a
            } else {
                // The device must answer with its info; otherwise the connection is undone and the device is rejected
                d_2(Callable {
                    c_2(
                        f_2(api.device.deviceInfo, { _: Throwable ->
                            (when {
                                // Cleanup on a rejected device returns it to its earlier state: an
                                // unpaired device is forgotten, and one that was not connected is
                                // disconnected. Pairing is checked first, so forget wins when both
                                // apply.
                                !paired -> forget()
                                !connected -> disconnect()
                                else -> h_2.a
                            }).c(C_2.c(MsdkException("Device(${device.address}) not supported ${device.deviceModel}")))
                        }, 2),
                        4
                    )
                }, 0)
            }
        )
    }
}
