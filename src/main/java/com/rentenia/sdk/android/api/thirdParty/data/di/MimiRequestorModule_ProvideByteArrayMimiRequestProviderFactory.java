/*
 * Produces the byte-array IMimiProvider by passing the current feature list from a supplier into
 * MimiRequestorModule.provideByteArrayMimiRequestProvider. The factory keeps the module and the
 * features supplier. Each get() reads the features again and calls the module.
 * DaggerThirdPartyDataComponent wraps this factory in DoubleCheck, so within one component the
 * module method runs once.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class MimiRequestorModule_ProvideByteArrayMimiRequestProviderFactory implements Supplier {
  private final MimiRequestorModule module;

  /**
   * A raw Supplier, so the feature list is cast to List only when get() runs.
   */
  private final Supplier featuresProvider;

  private MimiRequestorModule_ProvideByteArrayMimiRequestProviderFactory(
      MimiRequestorModule module, Supplier featuresProvider) {
    this.module = module;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public IMimiProvider<byte[]> get() {
    // The features are read on every get(), so a supplier that returns a different list each time
    // leads to providers built from different features.
    return provideByteArrayMimiRequestProvider(module, (List) featuresProvider.get());
  }

  public static MimiRequestorModule_ProvideByteArrayMimiRequestProviderFactory create(
      MimiRequestorModule module, Supplier featuresProvider) {
    return new MimiRequestorModule_ProvideByteArrayMimiRequestProviderFactory(module, featuresProvider);
  }

  /**
   * Accepts the features directly, which lets callers skip the supplier.
   */
  public static IMimiProvider<byte[]> provideByteArrayMimiRequestProvider(
      MimiRequestorModule instance, List<Feature> features) {
    IMimiProvider<byte[]> provider = instance.provideByteArrayMimiRequestProvider(features);
    // Makes a null provider from the module fail here, not later at its first use.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
