/*
 * Supplies the BluetoothManager by passing a Context from its supplier to
 * BluetoothModule.getBluetoothManager, through the static getBluetoothManager. A null manager is
 * rejected, while the Context is forwarded without any check.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BluetoothModule_GetBluetoothManagerFactory implements Supplier<BluetoothManager> {
  private final BluetoothModule module;

  /**
   * Resolved lazily in get, never in the constructor.
   */
  private final Supplier<Context> contextProvider;

  private BluetoothModule_GetBluetoothManagerFactory(BluetoothModule module,
      Supplier<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    // The Context supplier is queried on each get call; nothing is stored between calls.
    return getBluetoothManager(module, contextProvider.get());
  }

  public static BluetoothModule_GetBluetoothManagerFactory create(BluetoothModule module,
      Supplier<Context> contextProvider) {
    return new BluetoothModule_GetBluetoothManagerFactory(module, contextProvider);
  }

  public static BluetoothManager getBluetoothManager(BluetoothModule instance, Context context) {
    BluetoothManager bluetoothManager = instance.getBluetoothManager(context);
    // Throws NullPointerException if the module produced no manager.
    Preconditions.checkNotNullFromProvides(bluetoothManager);
    return bluetoothManager;
  }
}
