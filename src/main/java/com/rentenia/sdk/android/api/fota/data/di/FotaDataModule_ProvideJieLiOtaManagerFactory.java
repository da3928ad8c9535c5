/*
 * Creates a JieLiOtaManager for the Bluetooth device and Context read from two suppliers on each
 * get(). It delegates construction to FotaDataModule.provideJieLiOtaManager and null-checks the
 * result. Nothing is stored here, so each get() reaches the module with whatever device and
 * context the suppliers return at that moment.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.rentenia.sdk.android.api.fota.data.jieli.JieLiOtaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class FotaDataModule_ProvideJieLiOtaManagerFactory implements Supplier {
  private final FotaDataModule module;

  private final Supplier deviceProvider;

  private final Supplier contextProvider;

  private FotaDataModule_ProvideJieLiOtaManagerFactory(FotaDataModule module,
      Supplier deviceProvider, Supplier contextProvider) {
    this.module = module;
    this.deviceProvider = deviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JieLiOtaManager get() {
    // The device is read before the context; both casts throw ClassCastException if the suppliers
    // are wired to other types.
    return provideJieLiOtaManager(module, (BluetoothDevice) deviceProvider.get(), (Context) contextProvider.get());
  }

  public static FotaDataModule_ProvideJieLiOtaManagerFactory create(FotaDataModule module,
      Supplier deviceProvider, Supplier contextProvider) {
    return new FotaDataModule_ProvideJieLiOtaManagerFactory(module, deviceProvider, contextProvider);
  }

  public static JieLiOtaManager provideJieLiOtaManager(FotaDataModule module, BluetoothDevice device,
      Context context) {
    JieLiOtaManager manager = module.provideJieLiOtaManager(device, context);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
