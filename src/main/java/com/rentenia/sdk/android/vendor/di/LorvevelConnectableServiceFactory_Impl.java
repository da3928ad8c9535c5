/*
 * Adapts LorvevelConnectableService_Factory to the LorvevelConnectableServiceFactory interface, so
 * callers pass only a Device and the other constructor arguments come from the delegate's
 * suppliers. Both static methods wrap a new adapter in InstanceFactory; they differ only in
 * returning a javax.inject.Provider or a Supplier.
 */
package com.rentenia.sdk.android.vendor.di;

import di.core.InstanceFactory;
import di.core.Supplier;

import javax.inject.Provider;

import com.rentenia.sdk.android.api.model.common.Device;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LorvevelConnectableServiceFactory_Impl implements LorvevelConnectableServiceFactory {
  private final LorvevelConnectableService_Factory delegateFactory;

  public LorvevelConnectableServiceFactory_Impl(LorvevelConnectableService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LorvevelConnectableService create(Device device) {
    // Each call builds a new service through the delegate, so two calls with the same device give
    // two separate objects.
    return delegateFactory.get(device);
  }

  public static Provider<LorvevelConnectableServiceFactory> create(
      LorvevelConnectableService_Factory delegateFactory) {
    return InstanceFactory.create(new LorvevelConnectableServiceFactory_Impl(delegateFactory));
  }

  public static Supplier<LorvevelConnectableServiceFactory> createFactoryProvider(
      LorvevelConnectableService_Factory delegateFactory) {
    return InstanceFactory.create(new LorvevelConnectableServiceFactory_Impl(delegateFactory));
  }
}
