/*
 * Builds LorvevelDeviceDataProvider instances from three suppliers: the vendor component, a mapper
 * from AudioChannel to Gender, and a scheduler provider. create stores the suppliers. Each get
 * asks all three for a value, casts the values and passes them to newInstance, which calls the
 * constructor. The suppliers are consulted on every get, so whether dependencies are shared
 * between providers depends on how those suppliers are bound.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import di.core.Supplier;

import com.lorvevel.sdk.api.utils.AudioChannel;
import com.rentenia.sdk.android.api.device.domain.entity.Gender;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LorvevelDeviceDataProvider. It has no qualifier and no scope, so nothing here
 * limits it to one instance.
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
public final class LorvevelDeviceDataProvider_Factory implements Supplier {
  // Read on each get, not once. The same holds for the other two supplier fields.
  private final Supplier vendorComponentProvider;

  private final Supplier sideMapperProvider;

  private final Supplier schedulerProvider;

  private LorvevelDeviceDataProvider_Factory(Supplier vendorComponentProvider,
      Supplier sideMapperProvider,
      Supplier schedulerProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
    this.sideMapperProvider = sideMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LorvevelDeviceDataProvider get() {
    // Suppliers are read in constructor argument order. The Mapper cast is raw, so a mapper with
    // other type arguments is not rejected here.
    return newInstance((VendorComponent) vendorComponentProvider.get(), (Mapper) sideMapperProvider.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  // The constructor is private, so create is the only way to get a factory. It keeps the suppliers
  // as given.
  public static LorvevelDeviceDataProvider_Factory create(
      Supplier vendorComponentProvider,
      Supplier sideMapperProvider,
      Supplier schedulerProvider) {
    return new LorvevelDeviceDataProvider_Factory(vendorComponentProvider, sideMapperProvider, schedulerProvider);
  }

  // Can be called directly to build a provider from dependencies that are already resolved,
  // skipping the suppliers.
  public static LorvevelDeviceDataProvider newInstance(VendorComponent vendorComponent,
      Mapper<AudioChannel, Gender> sideMapper, SchedulerProvider schedulerProvider) {
    return new LorvevelDeviceDataProvider(vendorComponent, sideMapper, schedulerProvider);
  }
}
