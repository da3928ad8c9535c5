/*
 * Builds a new ProfilesInteractorImpl on each get() from the BluetoothAdapter and the Context read
 * from two suppliers. newInstance does the same with values already in hand.
 */
package com.rentenia.sdk.android.devices.interactor;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfilesInteractorImpl_Factory implements di.core.Supplier {
  private final di.core.Supplier bluetoothAdapterProvider;

  private final di.core.Supplier contextProvider;

  @Override
  public ProfilesInteractorImpl get() {
    // Both suppliers are read on every call, the adapter first and then the context, matching the
    // constructor order; nothing is cached.
    return newInstance((BluetoothAdapter) bluetoothAdapterProvider.get(), (Context) contextProvider.get());
  }

  private ProfilesInteractorImpl_Factory(di.core.Supplier bluetoothAdapterProvider,
      di.core.Supplier contextProvider) {
    this.bluetoothAdapterProvider= bluetoothAdapterProvider;
    this.contextProvider= contextProvider;
  }

  public static ProfilesInteractorImpl_Factory create(
      di.core.Supplier bluetoothAdapterProvider, di.core.Supplier contextProvider) {
    return new ProfilesInteractorImpl_Factory(bluetoothAdapterProvider, contextProvider);
  }

  public static ProfilesInteractorImpl newInstance(BluetoothAdapter bluetoothAdapter,
      Context context) {
    return new ProfilesInteractorImpl(bluetoothAdapter, context);
  }
}
