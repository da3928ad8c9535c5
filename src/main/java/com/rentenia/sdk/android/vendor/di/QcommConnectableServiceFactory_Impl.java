/*
 * Adapts QcommConnectableService_Factory to the QcommConnectableServiceFactory interface, so
 * callers supply only the Device. Both static methods wrap a new adapter in InstanceFactory, one
 * returning a javax.inject.Provider and one a Supplier.
 */
package com.rentenia.sdk.android.vendor.di;

import di.core.InstanceFactory;
import di.core.Supplier;

import javax.inject.Provider;

import com.rentenia.sdk.android.api.model.common.Device;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QcommConnectableServiceFactory_Impl implements QcommConnectableServiceFactory {
  private final QcommConnectableService_Factory delegateFactory;

  public QcommConnectableServiceFactory_Impl(QcommConnectableService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QcommConnectableService create(Device device) {
    // Delegates every call, so each device request yields a new service built from fresh supplier
    // reads.
    return delegateFactory.get(device);
  }

  public static Provider<QcommConnectableServiceFactory> create(
      QcommConnectableService_Factory delegateFactory) {
    return InstanceFactory.create(new QcommConnectableServiceFactory_Impl(delegateFactory));
  }

  public static Supplier<QcommConnectableServiceFactory> createFactoryProvider(
      QcommConnectableService_Factory delegateFactory) {
    return InstanceFactory.create(new QcommConnectableServiceFactory_Impl(delegateFactory));
  }
}
