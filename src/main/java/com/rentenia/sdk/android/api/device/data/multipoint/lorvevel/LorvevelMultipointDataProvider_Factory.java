/*
 * Builds LorvevelMultipointDataProvider objects from a VendorComponent and a SchedulerProvider,
 * wired the same way as the Gaia multipoint factory. The factory holds only the two suppliers, and
 * each get() reads both and constructs a new data provider.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel;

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
public final class LorvevelMultipointDataProvider_Factory implements Supplier<LorvevelMultipointDataProvider> {
  // Kept as a Supplier rather than a VendorComponent so that the component is fetched lazily on
  // each get().
  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private LorvevelMultipointDataProvider_Factory(Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LorvevelMultipointDataProvider get() {
    return newInstance(vendorComponentProvider.get(), schedulerProvider.get());
  }

  public static LorvevelMultipointDataProvider_Factory create(
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new LorvevelMultipointDataProvider_Factory(vendorComponentProvider, schedulerProvider);
  }

  // Static entry point for callers that already hold both dependencies; it skips the suppliers and
  // still returns a new object.
  public static LorvevelMultipointDataProvider newInstance(VendorComponent vendorComponent,
      SchedulerProvider schedulerProvider) {
    return new LorvevelMultipointDataProvider(vendorComponent, schedulerProvider);
  }
}
