/*
 * Supplies the LorvevelManager by calling LorvevelModule.provideLorvevelManager with the SDK read
 * from the given supplier. In DaggerVendorComponent, the SDK supplier passed here and this factory
 * itself are both wrapped with DoubleCheck.provider.
 */
package com.rentenia.sdk.android.vendor.di;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LorvevelModule_ProvideLorvevelManagerFactory implements Supplier<LorvevelManager> {
  private final LorvevelModule module;

  private final Supplier<LorvevelSdkManager> lorvevelSdkProvider;

  private LorvevelModule_ProvideLorvevelManagerFactory(LorvevelModule module,
      Supplier<LorvevelSdkManager> lorvevelSdkProvider) {
    this.module = module;
    this.lorvevelSdkProvider = lorvevelSdkProvider;
  }

  @Override
  public LorvevelManager get() {
    // Reads the SDK supplier on each get(); this factory stores no result itself.
    return provideLorvevelManager(module, lorvevelSdkProvider.get());
  }

  public static LorvevelModule_ProvideLorvevelManagerFactory create(LorvevelModule module,
      Supplier<LorvevelSdkManager> lorvevelSdkProvider) {
    return new LorvevelModule_ProvideLorvevelManagerFactory(module, lorvevelSdkProvider);
  }

  public static LorvevelManager provideLorvevelManager(LorvevelModule instance, LorvevelSdkManager sdk) {
    LorvevelManager manager = instance.provideLorvevelManager(sdk);
    // Throws a NullPointerException if the module method returned null, so a null manager never
    // leaves this factory.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
