/*
 * Builds GaiaMultipointProvider objects from a VendorComponent and a SchedulerProvider, each
 * pulled from its Supplier when get() runs. create() only stores the two suppliers, so nothing is
 * resolved until the first get(). Every get() constructs a new provider.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.gaia;

import di.core.Supplier;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GaiaMultipointProvider_Factory implements Supplier<GaiaMultipointProvider> {
  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private GaiaMultipointProvider_Factory(Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GaiaMultipointProvider get() {
    // Java evaluates arguments left to right, so the vendor component is fetched before the
    // scheduler provider, and a failure in the first stops the second.
    return newInstance(vendorComponentProvider.get(), schedulerProvider.get());
  }

  public static GaiaMultipointProvider_Factory create(
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new GaiaMultipointProvider_Factory(vendorComponentProvider, schedulerProvider);
  }

  public static GaiaMultipointProvider newInstance(VendorComponent vendorComponent,
      SchedulerProvider schedulerProvider) {
    return new GaiaMultipointProvider(vendorComponent, schedulerProvider);
  }
}
