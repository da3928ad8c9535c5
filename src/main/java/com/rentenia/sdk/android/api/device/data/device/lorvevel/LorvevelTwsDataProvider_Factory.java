/*
 * Builds LorvevelTwsDataProvider instances from a single vendor component supplier. It asks that
 * supplier again on every get and passes the result to newInstance, which calls the constructor
 * directly.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import di.core.Supplier;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LorvevelTwsDataProvider, with no qualifier or scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LorvevelTwsDataProvider_Factory implements Supplier {
  private final Supplier vendorComponentProvider;

  private LorvevelTwsDataProvider_Factory(Supplier vendorComponentProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
  }

  @Override
  public LorvevelTwsDataProvider get() {
    // A supplier that returns anything other than a VendorComponent throws ClassCastException
    // here, before the provider is built.
    return newInstance((VendorComponent) vendorComponentProvider.get());
  }

  // The constructor is private, so create is how the factory is obtained. It keeps the supplier as
  // given.
  public static LorvevelTwsDataProvider_Factory create(
      Supplier vendorComponentProvider) {
    return new LorvevelTwsDataProvider_Factory(vendorComponentProvider);
  }

  public static LorvevelTwsDataProvider newInstance(VendorComponent vendorComponent) {
    return new LorvevelTwsDataProvider(vendorComponent);
  }
}
