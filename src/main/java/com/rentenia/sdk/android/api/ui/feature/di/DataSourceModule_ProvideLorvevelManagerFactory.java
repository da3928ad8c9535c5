/*
 * Supplies a LorvevelManager by passing the VendorComponent from its supplier to
 * DataSourceModule.provideLorvevelManager and rejecting a null result. Each get() resolves the
 * supplier and calls the module method again, since this class caches nothing.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is ApiScope but the qualifier annotation is empty, so this binding carries no
 * qualifier, unlike the three UiApiGroup factories.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideLorvevelManagerFactory implements Supplier<LorvevelManager> {
  private final DataSourceModule module;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private DataSourceModule_ProvideLorvevelManagerFactory(DataSourceModule module,
      Supplier<VendorComponent> vendorComponentProvider) {
    this.module = module;
    this.vendorComponentProvider = vendorComponentProvider;
  }

  @Override
  public LorvevelManager get() {
    // The VendorComponent is resolved on every call rather than at construction, so create itself
    // never touches it.
    return provideLorvevelManager(module, vendorComponentProvider.get());
  }

  public static DataSourceModule_ProvideLorvevelManagerFactory create(DataSourceModule module,
      Supplier<VendorComponent> vendorComponentProvider) {
    return new DataSourceModule_ProvideLorvevelManagerFactory(module, vendorComponentProvider);
  }

  public static LorvevelManager provideLorvevelManager(DataSourceModule instance,
      VendorComponent vendorComponent) {
    LorvevelManager manager = instance.provideLorvevelManager(vendorComponent);
    // Throws a NullPointerException if the module method returns null, so get() never hands out
    // null.
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
