/*
 * Supplies the BluetoothDevice used by the FOTA bindings by passing the TransportComponent to
 * FotaApiModule.provideDevice; the static provideDevice rejects a null device.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideDeviceFactory implements Supplier<BluetoothDevice> {
  private final FotaApiModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private FotaApiModule_ProvideDeviceFactory(FotaApiModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public BluetoothDevice get() {
    // The transport component is resolved on every call; in DaggerFotaComponent that supplier is
    // an InstanceFactory over the builder's value.
    return provideDevice(module, transportComponentProvider.get());
  }

  public static FotaApiModule_ProvideDeviceFactory create(FotaApiModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new FotaApiModule_ProvideDeviceFactory(module, transportComponentProvider);
  }

  public static BluetoothDevice provideDevice(FotaApiModule instance,
      TransportComponent transportComponent) {
    BluetoothDevice device = instance.provideDevice(transportComponent);
    // Throws NullPointerException when the transport component yields no device, before any OTA
    // manager or provider receives it.
    Preconditions.checkNotNullFromProvides(device);
    return device;
  }
}
