/*
 * Supplies the BluetoothLeScanner by passing a BluetoothAdapter from its supplier to
 * BluetoothModule.getLEScanner, through the static getLEScanner. Unlike the adapter and manager
 * factories, the module's result is returned as given, so callers of get must allow for a null
 * scanner.
 */
package com.rentenia.sdk.android.di.modules;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BluetoothModule_GetLEScannerFactory implements Supplier<BluetoothLeScanner> {
  private final BluetoothModule module;

  private final Supplier<BluetoothAdapter> adapterProvider;

  private BluetoothModule_GetLEScannerFactory(BluetoothModule module,
      Supplier<BluetoothAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BluetoothLeScanner get() {
    // The adapter supplier is read on every call, so each get call asks the module for a scanner
    // again.
    return getLEScanner(module, adapterProvider.get());
  }

  public static BluetoothModule_GetLEScannerFactory create(BluetoothModule module,
      Supplier<BluetoothAdapter> adapterProvider) {
    return new BluetoothModule_GetLEScannerFactory(module, adapterProvider);
  }

  /**
   * Static path for generated code that already holds the adapter.
   */
  public static BluetoothLeScanner getLEScanner(BluetoothModule instance,
      BluetoothAdapter adapter) {
    BluetoothLeScanner leScanner = instance.getLEScanner(adapter);
    // Neither is checked here: the scanner is null while Bluetooth is off, and the adapter is
    // passed to the module as received.
    return leScanner;
  }
}
