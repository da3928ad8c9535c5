/*
 * Supplies the SIMPLEBYTES-qualified IDataRequestor, which
 * TransportRequestorModule.provideSimpleByteArrayRequestor builds from a BluetoothDevice, a
 * scheduler provider and the ConnectionService held in fotaServiceProvider. create captures the
 * module and three suppliers. Each get() resolves the suppliers in order and routes them through
 * the static proxy. The service may be null, but the requestor returned by the module may not.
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
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES", "javax.inject.Named"})
@DaggerGenerated
public final class TransportRequestorModule_ProvideSimpleByteArrayRequestorFactory
    implements Supplier<IDataRequestor> {
  private final TransportRequestorModule module;

  private final Supplier<BluetoothDevice> bluetoothDeviceProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // The proxy marks this service nullable, so a null value from the supplier is passed to the
  // module as is.
  private final Supplier<ConnectionService> fotaServiceProvider;

  private TransportRequestorModule_ProvideSimpleByteArrayRequestorFactory(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> fotaServiceProvider) {
    this.module = module;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.fotaServiceProvider = fotaServiceProvider;
  }

  @Override
  public IDataRequestor get() {
    // Each call asks all three suppliers again, left to right, before the module method runs;
    // nothing is kept between calls.
    return provideSimpleByteArrayRequestor(
        module,
        bluetoothDeviceProvider.get(),
        schedulerProvider.get(),
        fotaServiceProvider.get());
  }

  public static TransportRequestorModule_ProvideSimpleByteArrayRequestorFactory create(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> fotaServiceProvider) {
    return new TransportRequestorModule_ProvideSimpleByteArrayRequestorFactory(
        module, bluetoothDeviceProvider, schedulerProvider, fotaServiceProvider);
  }

  /**
   * Proxies {@link TransportRequestorModule#provideSimpleByteArrayRequestor(BluetoothDevice,
   * SchedulerProvider, ConnectionService)}.
   */
  public static IDataRequestor provideSimpleByteArrayRequestor(
      TransportRequestorModule instance,
      BluetoothDevice bluetoothDevice,
      SchedulerProvider schedulerProvider,
      @Nullable ConnectionService fotaService) {
    IDataRequestor result =
        instance.provideSimpleByteArrayRequestor(bluetoothDevice, schedulerProvider, fotaService);
    // Rejects a null requestor with NullPointerException; the inputs themselves are not checked
    // here.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
