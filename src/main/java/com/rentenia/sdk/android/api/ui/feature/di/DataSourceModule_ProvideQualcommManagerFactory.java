/*
 * Supplies a QualcommManager by handing a VendorComponent to
 * DataSourceModule.provideQualcommManager. Each get() call fetches the component from its
 * supplier, casts it, and delegates through the static provideQualcommManager. That method throws
 * NullPointerException if the module returns null, and no manager is cached in this class.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.vendor.di.VendorComponent;
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The QualifierMetadata is empty, so this QualcommManager binding carries no qualifier.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideQualcommManagerFactory implements Supplier {
  private final DataSourceModule module;

  /**
   * A raw supplier; get() casts its result to VendorComponent, so a wrong type fails only when
   * get() runs.
   */
  private final Supplier vendorComponentProvider;

  private DataSourceModule_ProvideQualcommManagerFactory(
      DataSourceModule module, Supplier vendorComponentProvider) {
    this.module = module;
    this.vendorComponentProvider = vendorComponentProvider;
  }

  @Override
  public QualcommManager get() {
    return provideQualcommManager(module, (VendorComponent) vendorComponentProvider.get());
  }

  public static DataSourceModule_ProvideQualcommManagerFactory create(
      DataSourceModule module, Supplier vendorComponentProvider) {
    return new DataSourceModule_ProvideQualcommManagerFactory(module, vendorComponentProvider);
  }

  public static QualcommManager provideQualcommManager(
      DataSourceModule module, VendorComponent vendorComponent) {
    QualcommManager manager = module.provideQualcommManager(vendorComponent);
    // Rejects a null manager from the module with NullPointerException before returning it.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
