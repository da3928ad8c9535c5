/*
 * Supplies SppScanner objects from a Context supplier and a BluetoothAdapter supplier. Callers
 * obtain the factory through create, and each get call fetches both values and builds a new
 * scanner through newInstance.
 */
package com.rentenia.sdk.android.bluetooth.scanners;

import di.core.Supplier;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SppScanner_Factory implements Supplier<SppScanner> {
  private final Supplier<Context> contextProvider;

  private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

  @Override
  public SppScanner get() {
    // The Context is fetched before the adapter, matching the SppScanner constructor order, and a
    // separate scanner results from every call.
    return newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
  }

  private SppScanner_Factory(Supplier<Context> contextProvider,
      Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  /**
   * The suppliers are stored without being queried, so a supplier that is not ready yet is
   * harmless until get runs.
   */
  public static SppScanner_Factory create(Supplier<Context> contextProvider,
      Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
    return new SppScanner_Factory(contextProvider, bluetoothAdapterProvider);
  }

  public static SppScanner newInstance(Context context, BluetoothAdapter bluetoothAdapter) {
    return new SppScanner(context, bluetoothAdapter);
  }
}
