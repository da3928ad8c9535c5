/*
 * Supplies BleScanner objects. create wraps a supplier of BluetoothAdapter, and each get call
 * fetches an adapter from it and builds a fresh scanner through newInstance.
 */
package com.rentenia.sdk.android.bluetooth.scanners;

import di.core.Supplier;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BleScanner_Factory implements Supplier<BleScanner> {
  private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

  @Override
  public BleScanner get() {
    // The adapter is fetched on every call rather than once when the factory is created.
    return newInstance(bluetoothAdapterProvider.get());
  }

  private BleScanner_Factory(Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  public static BleScanner_Factory create(Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BleScanner_Factory(bluetoothAdapterProvider);
  }

  public static BleScanner newInstance(BluetoothAdapter bluetoothAdapter) {
    return new BleScanner(bluetoothAdapter);
  }
}
