/*
 * Builds a new ApiFactoryImpl on each get() from the Android Context and the VendorComponent read
 * from its two suppliers. newInstance does the same with values already in hand.
 */
package com.rentenia.sdk.android.devices.interactor;

import android.content.Context;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiFactoryImpl_Factory implements di.core.Supplier {
  private final di.core.Supplier contextProvider;

  private final di.core.Supplier vendorComponentProvider;

  @Override
  public ApiFactoryImpl get() {
    // Nothing is cached: each call reads both suppliers and constructs a new object. A supplier
    // that yields the wrong type causes a ClassCastException.
    return newInstance((Context) contextProvider.get(), (VendorComponent) vendorComponentProvider.get());
  }

  private ApiFactoryImpl_Factory(di.core.Supplier contextProvider,
      di.core.Supplier vendorComponentProvider) {
    this.contextProvider= contextProvider;
    this.vendorComponentProvider= vendorComponentProvider;
  }

  public static ApiFactoryImpl_Factory create(di.core.Supplier contextProvider,
      di.core.Supplier vendorComponentProvider) {
    return new ApiFactoryImpl_Factory(contextProvider, vendorComponentProvider);
  }

  public static ApiFactoryImpl newInstance(Context context, VendorComponent vendorComponent) {
    return new ApiFactoryImpl(context, vendorComponent);
  }
}
