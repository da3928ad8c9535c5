/*
 * Builds a new DeviceResolverImpl on each get() from the device collection manager, scheduler
 * provider, Context and BluetoothAdapter read from four suppliers. create() stores the suppliers,
 * and newInstance calls the constructor with the values in the same order.
 */
package com.rentenia.sdk.android.devices.interactor;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceResolverImpl_Factory implements di.core.Supplier {
  private final di.core.Supplier deviceCollectionManagerProvider;

  private final di.core.Supplier schedulerProvider;

  private final di.core.Supplier contextProvider;

  private final di.core.Supplier bluetoothAdapterProvider;

  @Override
  public DeviceResolverImpl get() {
    // Each call reads all four suppliers afresh, and the casts throw ClassCastException if a
    // supplier yields another type.
    return newInstance((DeviceCollectionManager) deviceCollectionManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (Context) contextProvider.get(), (BluetoothAdapter) bluetoothAdapterProvider.get());
  }

  private DeviceResolverImpl_Factory(
      di.core.Supplier deviceCollectionManagerProvider,
      di.core.Supplier schedulerProvider, di.core.Supplier contextProvider,
      di.core.Supplier bluetoothAdapterProvider) {
    this.deviceCollectionManagerProvider= deviceCollectionManagerProvider;
    this.schedulerProvider= schedulerProvider;
    this.contextProvider= contextProvider;
    this.bluetoothAdapterProvider= bluetoothAdapterProvider;
  }

  /**
   * Argument order is positional: the suppliers must come as manager, schedulers, context,
   * adapter, since nothing checks their types until get().
   */
  public static DeviceResolverImpl_Factory create(
      di.core.Supplier deviceCollectionManagerProvider,
      di.core.Supplier schedulerProvider, di.core.Supplier contextProvider,
      di.core.Supplier bluetoothAdapterProvider) {
    return new DeviceResolverImpl_Factory(deviceCollectionManagerProvider, schedulerProvider, contextProvider, bluetoothAdapterProvider);
  }

  public static DeviceResolverImpl newInstance(DeviceCollectionManager deviceCollectionManager,
      SchedulerProvider schedulerProvider, Context context, BluetoothAdapter bluetoothAdapter) {
    return new DeviceResolverImpl(deviceCollectionManager, schedulerProvider, context, bluetoothAdapter);
  }
}
