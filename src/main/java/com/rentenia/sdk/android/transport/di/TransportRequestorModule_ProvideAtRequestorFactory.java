/*
 * Supplies the AT-qualified IDataRequestor, which TransportRequestorModule.provideAtRequestor
 * builds from a BluetoothDevice, a scheduler provider and a data ConnectionService. The factory
 * holds the module and three suppliers, all set once through create. Each get() queries the
 * suppliers in that order and delegates to the static proxy, so every call builds through the
 * module anew.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.config.service.ConnectionService;
import com.rentenia.sdk.android.transport.requestor.IDataRequestor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.AT", "javax.inject.Named"})
@DaggerGenerated
public final class TransportRequestorModule_ProvideAtRequestorFactory
    implements Supplier<IDataRequestor> {
  private final TransportRequestorModule module;

  private final Supplier<BluetoothDevice> bluetoothDeviceProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // The proxy accepts null for this service, so whatever this supplier returns, null included,
  // reaches the module unchanged.
  private final Supplier<ConnectionService> dataServiceProvider;

  private TransportRequestorModule_ProvideAtRequestorFactory(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> dataServiceProvider) {
    this.module = module;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public IDataRequestor get() {
    // Arguments are evaluated left to right; an exception from the device supplier skips the
    // scheduler and service lookups as well as the module call.
    return provideAtRequestor(
        module,
        bluetoothDeviceProvider.get(),
        schedulerProvider.get(),
        dataServiceProvider.get());
  }

  public static TransportRequestorModule_ProvideAtRequestorFactory create(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> dataServiceProvider) {
    return new TransportRequestorModule_ProvideAtRequestorFactory(
        module, bluetoothDeviceProvider, schedulerProvider, dataServiceProvider);
  }

  /**
   * Proxies {@link TransportRequestorModule#provideAtRequestor(BluetoothDevice,
   * SchedulerProvider, ConnectionService)}.
   */
  public static IDataRequestor provideAtRequestor(
      TransportRequestorModule instance,
      BluetoothDevice bluetoothDevice,
      SchedulerProvider schedulerProvider,
      @Nullable ConnectionService dataService) {
    IDataRequestor result = instance.provideAtRequestor(bluetoothDevice, schedulerProvider, dataService);
    // Throws NullPointerException if the module returns null, even though the service passed in
    // may itself be null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
