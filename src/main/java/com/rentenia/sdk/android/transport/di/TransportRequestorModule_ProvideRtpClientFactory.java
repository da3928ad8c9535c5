/*
 * Supplies the RTP-qualified RtpClient by passing a BluetoothDevice and a scheduler provider to
 * TransportRequestorModule.provideRtpClient. Unlike the requestor factories beside it, this
 * factory involves no ConnectionService. get() pulls the two inputs at call time, and the static
 * proxy returns the module's client once it is confirmed non-null.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.rtp.RtpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RTP"})
@DaggerGenerated
public final class TransportRequestorModule_ProvideRtpClientFactory
    implements Supplier<RtpClient> {
  private final TransportRequestorModule module;

  private final Supplier<BluetoothDevice> bluetoothDeviceProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private TransportRequestorModule_ProvideRtpClientFactory(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RtpClient get() {
    // The device is fetched before the scheduler provider, and both are fetched again on every
    // call, since the factory keeps no client between calls.
    return provideRtpClient(module, bluetoothDeviceProvider.get(), schedulerProvider.get());
  }

  public static TransportRequestorModule_ProvideRtpClientFactory create(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new TransportRequestorModule_ProvideRtpClientFactory(
        module, bluetoothDeviceProvider, schedulerProvider);
  }

  /**
   * Proxies {@link TransportRequestorModule#provideRtpClient(BluetoothDevice, SchedulerProvider)}.
   */
  public static RtpClient provideRtpClient(
      TransportRequestorModule instance,
      BluetoothDevice bluetoothDevice,
      SchedulerProvider schedulerProvider) {
    RtpClient result = instance.provideRtpClient(bluetoothDevice, schedulerProvider);
    // Throws NullPointerException if the module yields no client.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
