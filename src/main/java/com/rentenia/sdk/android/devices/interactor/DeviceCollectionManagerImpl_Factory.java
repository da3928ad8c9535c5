/*
 * Builds a new DeviceCollectionManagerImpl on each get() from a DeviceInteractorServiceFactory
 * read from its single supplier.
 */
package com.rentenia.sdk.android.devices.interactor;

import com.rentenia.sdk.android.di.modules.DeviceInteractorServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceCollectionManagerImpl_Factory implements di.core.Supplier {
  private final di.core.Supplier factoryProvider;

  @Override
  public DeviceCollectionManagerImpl get() {
    // The supplier is read on every call, and a value of the wrong type yields ClassCastException.
    return newInstance((DeviceInteractorServiceFactory) factoryProvider.get());
  }

  private DeviceCollectionManagerImpl_Factory(
      di.core.Supplier factoryProvider) {
    this.factoryProvider= factoryProvider;
  }

  public static DeviceCollectionManagerImpl_Factory create(
      di.core.Supplier factoryProvider) {
    return new DeviceCollectionManagerImpl_Factory(factoryProvider);
  }

  public static DeviceCollectionManagerImpl newInstance(
      DeviceInteractorServiceFactory factory) {
    return new DeviceCollectionManagerImpl(factory);
  }
}
