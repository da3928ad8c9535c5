/*
 * Builds a new GaiaTwsProvider from a VendorComponent supplier and a SchedulerProvider supplier,
 * reading both on every get call and keeping no instance between calls. create is the only way to
 * obtain the factory, since the constructor is private. newInstance skips the suppliers and takes
 * the two resolved values directly.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia;

import di.core.Supplier;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaTwsProvider_Factory implements Supplier {
  private final Supplier vendorComponentProvider;

  private final Supplier schedulersProvider;

  private GaiaTwsProvider_Factory(Supplier vendorComponentProvider,
      Supplier schedulersProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GaiaTwsProvider get() {
    // A supplier that returns anything other than a VendorComponent or a SchedulerProvider throws
    // ClassCastException here, because the stored suppliers carry no type.
    return newInstance((VendorComponent) vendorComponentProvider.get(),
        (SchedulerProvider) schedulersProvider.get());
  }

  public static GaiaTwsProvider_Factory create(Supplier vendorComponentProvider,
      Supplier schedulersProvider) {
    return new GaiaTwsProvider_Factory(vendorComponentProvider, schedulersProvider);
  }

  public static GaiaTwsProvider newInstance(VendorComponent vendorComponent,
      SchedulerProvider scheduler) {
    return new GaiaTwsProvider(vendorComponent, scheduler);
  }
}
