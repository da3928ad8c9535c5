/*
 * Supplies the BluetoothAdapter, under the Singleton scope annotation, by asking BluetoothModule
 * to derive it from a BluetoothManager. get resolves the manager, hands it through the static
 * getBluetoothAdapter and rejects a null adapter.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BluetoothModule_GetBluetoothAdapterFactory implements Supplier<BluetoothAdapter> {
  private final BluetoothModule module;

  private final Supplier<BluetoothManager> managerProvider;

  private BluetoothModule_GetBluetoothAdapterFactory(BluetoothModule module,
      Supplier<BluetoothManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public BluetoothAdapter get() {
    // The manager supplier is read on every call; this class holds no adapter between calls.
    return getBluetoothAdapter(module, managerProvider.get());
  }

  public static BluetoothModule_GetBluetoothAdapterFactory create(BluetoothModule module,
      Supplier<BluetoothManager> managerProvider) {
    return new BluetoothModule_GetBluetoothAdapterFactory(module, managerProvider);
  }

  public static BluetoothAdapter getBluetoothAdapter(BluetoothModule instance,
      BluetoothManager manager) {
    BluetoothAdapter bluetoothAdapter = instance.getBluetoothAdapter(manager);
    // A null adapter from the module throws NullPointerException, so callers of get never receive
    // null.
    Preconditions.checkNotNullFromProvides(bluetoothAdapter);
    return bluetoothAdapter;
  }
}
