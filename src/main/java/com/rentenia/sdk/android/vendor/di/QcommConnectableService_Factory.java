/*
 * Builds QcommConnectableService objects that need a per-call Device plus a context, the whole
 * VendorComponent and a scheduler taken from suppliers. Because the device is a runtime argument,
 * it does not implement Supplier; the _Impl class exposes it through the factory interface. Unlike
 * the Lorvevel factory, it takes the component itself rather than one manager.
 */
package com.rentenia.sdk.android.vendor.di;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.api.model.common.Device;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QcommConnectableService_Factory {
  private final Supplier<Context> contextProvider;

  /**
   * Holds the component rather than single managers, so the service can reach any of the
   * component's getters.
   */
  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private QcommConnectableService_Factory(Supplier<Context> contextProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Reads the context, component and scheduler suppliers on every call, then constructs a new
   * service.
   */
  public QcommConnectableService get(Device device) {
    // Argument order differs from the Lorvevel factory. Here the device comes third, after context
    // and component, to match this constructor.
    return newInstance(contextProvider.get(), vendorComponentProvider.get(), device, schedulerProvider.get());
  }

  public static QcommConnectableService_Factory create(Supplier<Context> contextProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new QcommConnectableService_Factory(contextProvider, vendorComponentProvider, schedulerProvider);
  }

  /**
   * Lets callers build a service straight from ready values, without going through the suppliers.
   */
  public static QcommConnectableService newInstance(Context context,
      VendorComponent vendorComponent, Device device, SchedulerProvider schedulerProvider) {
    return new QcommConnectableService(context, vendorComponent, device, schedulerProvider);
  }
}
