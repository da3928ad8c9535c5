/*
 * Builds the IFotaProvider by asking FotaApiModule to choose among four vendor providers according
 * to a ChipsetType. create() stores the suppliers as given. get() resolves the chipset type at
 * once but passes each vendor supplier to the module wrapped in a Lazy, so get() calls none of
 * them itself. The static provideFotaProvider runs the module call and a non-null check, so it can
 * also be used without a factory.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider;
import com.rentenia.sdk.android.api.model.config.ChipsetType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideFotaProviderFactory implements Supplier<IFotaProvider> {
  private final FotaApiModule module;

  private final Supplier<ChipsetType> chipsetTypeProvider;

  // The four vendor suppliers are held as raw Supplier types, which match the raw Lazy parameters
  // of provideFotaProvider.
  private final Supplier lorvevelProvider;

  private final Supplier jieliProvider;

  private final Supplier qcommProvider;

  private final Supplier wuqiProvider;

  private FotaApiModule_ProvideFotaProviderFactory(FotaApiModule module,
      Supplier<ChipsetType> chipsetTypeProvider, Supplier lorvevelProvider,
      Supplier jieliProvider, Supplier qcommProvider,
      Supplier wuqiProvider) {
    this.module = module;
    this.chipsetTypeProvider = chipsetTypeProvider;
    this.lorvevelProvider = lorvevelProvider;
    this.jieliProvider = jieliProvider;
    this.qcommProvider = qcommProvider;
    this.wuqiProvider = wuqiProvider;
  }

  @Override
  public IFotaProvider get() {
    // Only the chipset type is resolved eagerly. A fresh Lazy is built around each vendor supplier
    // on every call, so two calls give the module two separate sets of four Lazy handles.
    return provideFotaProvider(module, chipsetTypeProvider.get(), DoubleCheck.lazy(lorvevelProvider), DoubleCheck.lazy(jieliProvider), DoubleCheck.lazy(qcommProvider), DoubleCheck.lazy(wuqiProvider));
  }

  public static FotaApiModule_ProvideFotaProviderFactory create(FotaApiModule module,
      Supplier<ChipsetType> chipsetTypeProvider, Supplier lorvevelProvider,
      Supplier jieliProvider, Supplier qcommProvider,
      Supplier wuqiProvider) {
    return new FotaApiModule_ProvideFotaProviderFactory(module, chipsetTypeProvider, lorvevelProvider, jieliProvider, qcommProvider, wuqiProvider);
  }

  public static IFotaProvider provideFotaProvider(FotaApiModule instance, ChipsetType chipsetType,
      Lazy lorvevelProvider, Lazy jieliProvider, Lazy qcommProvider,
      Lazy wuqiProvider) {
    IFotaProvider provider = instance.provideFotaProvider(chipsetType, lorvevelProvider, jieliProvider, qcommProvider, wuqiProvider);
    // Throws if the module returned null, so get() never hands out a null provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
