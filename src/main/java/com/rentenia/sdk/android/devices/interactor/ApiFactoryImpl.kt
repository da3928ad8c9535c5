/*
 * Builds a fresh Dagger object graph for a device and returns the InternalApi it exposes. An outer
 * ApiComponent gets the config, connection stream, plugins and scope. It is handed a separately
 * built TransportComponent bound to the device's BluetoothDevice and to the config's data, audio
 * and FOTA services. The injected Context and VendorComponent go to both components on every call.
 */
package com.rentenia.sdk.android.devices.interactor

import android.content.Context
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.di.components.DaggerApiComponent
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.di.DaggerTransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ApiFactoryImpl @Inject constructor(private val context: Context,
                                         private val vendorComponent: VendorComponent) : ApiFactory {

  override fun createApi(
    peripheral: Device,
    deviceConfig: DeviceConfig,
    connectionState: Observable<ConnectionState>,
    plugins: Observable<List<@JvmSuppressWildcards CorePlugin>>,
    rxScope: CoroutineRxScope?
  ): InternalApi {
    SdkLog.d("Creating api for config $deviceConfig")

    return DaggerApiComponent
      .builder()
      .deviceConfig(deviceConfig)
      .connectionObservable(connectionState)
      .context(context)
      .rxScope(rxScope)
      .plugins(plugins)
      .vendorComponent(vendorComponent)
      .transportComponent(
        DaggerTransportComponent
          .builder()
          .device(peripheral.bluetoothDevice)
          .config(deviceConfig)
          .vendorComponent(vendorComponent)
          .dataService(deviceConfig.services.dataService)
          .audioService(deviceConfig.services.audioService)
          .fotaService(deviceConfig.services.fotaService)
          .context(context)
          .build()
      )
      .build()
      .api
  }
}
