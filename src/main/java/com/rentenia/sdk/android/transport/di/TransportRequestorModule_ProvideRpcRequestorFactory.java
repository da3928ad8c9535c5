/*
 * Supplies the RPC-qualified IDataRequestor by delegating to
 * TransportRequestorModule.provideRpcRequestor with a BluetoothDevice, a scheduler provider and a
 * data ConnectionService. Its shape matches the AT requestor factory; only the qualifier and the
 * module method differ. create stores the module and the suppliers. Each get() fetches fresh
 * inputs, and the static proxy then calls the module and enforces a non-null result.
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
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RPC", "javax.inject.Named"})
@DaggerGenerated
public final class TransportRequestorModule_ProvideRpcRequestorFactory
    implements Supplier<IDataRequestor> {
  private final TransportRequestorModule module;

  private final Supplier<BluetoothDevice> bluetoothDeviceProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // The service this supplier yields may be null; the proxy forwards it to the module without a
  // check.
  private final Supplier<ConnectionService> dataServiceProvider;

  private TransportRequestorModule_ProvideRpcRequestorFactory(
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
    // Suppliers are queried in parameter order on each call, so a device supplier that throws
    // prevents the other lookups.
    return provideRpcRequestor(
        module,
        bluetoothDeviceProvider.get(),
        schedulerProvider.get(),
        dataServiceProvider.get());
  }

  public static TransportRequestorModule_ProvideRpcRequestorFactory create(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> dataServiceProvider) {
    return new TransportRequestorModule_ProvideRpcRequestorFactory(
        module, bluetoothDeviceProvider, schedulerProvider, dataServiceProvider);
  }

  /**
   * Proxies {@link TransportRequestorModule#provideRpcRequestor(BluetoothDevice, SchedulerProvider,
   * ConnectionService)}.
   */
  public static IDataRequestor provideRpcRequestor(
      TransportRequestorModule instance,
      BluetoothDevice bluetoothDevice,
      SchedulerProvider schedulerProvider,
      @Nullable ConnectionService dataService) {
    IDataRequestor result = instance.provideRpcRequestor(bluetoothDevice, schedulerProvider, dataService);
    // A null requestor from the module throws NullPointerException here rather than being handed
    // to dependents.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
