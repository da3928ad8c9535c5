/*
 * Dagger factory that builds a new RtpClient on every get call from the device and scheduler its
 * two suppliers return at that moment. Nothing is stored here besides the suppliers.
 */
package com.rentenia.sdk.android.rtp;

import android.bluetooth.BluetoothDevice;

import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtpClient_Factory implements Supplier<RtpClient> {
  private final Supplier<BluetoothDevice> deviceProvider;

  private final Supplier<SchedulerProvider> schedulersProvider;

  // Private, so instances come only from create.
  private RtpClient_Factory(Supplier<BluetoothDevice> deviceProvider,
      Supplier<SchedulerProvider> schedulersProvider) {
    this.deviceProvider = deviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RtpClient get() {
    // Both suppliers are queried on every call, device first, and the client is bound to whatever
    // values they return then.
    return newInstance(deviceProvider.get(), schedulersProvider.get());
  }

  public static RtpClient_Factory create(Supplier<BluetoothDevice> deviceProvider,
      Supplier<SchedulerProvider> schedulersProvider) {
    return new RtpClient_Factory(deviceProvider, schedulersProvider);
  }

  // Static path for callers that already hold both values; get delegates here.
  public static RtpClient newInstance(BluetoothDevice device, SchedulerProvider schedulers) {
    return new RtpClient(device, schedulers);
  }
}
