/*
 * Turns the module's provideCustomRaceLatencyRequestProvider method into a Supplier of the
 * CUSTOMRACE-qualified byte-array latency provider. The factory holds only the module, and each
 * get() goes straight to the module method, so it returns whatever that method builds on each
 * call.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory implements Supplier {
  private final LatencyRequestProviderModule module;

  private LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory(
      LatencyRequestProviderModule module) {
    // The module is stored unchanged and never replaced, so every get() calls the same instance.
    this.module = module;
  }

  @Override
  public ILatencyRequestProvider<byte[]> get() {
    return provideCustomRaceLatencyRequestProvider(module);
  }

  public static LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory create(
      LatencyRequestProviderModule module) {
    return new LatencyRequestProviderModule_ProvideCustomRaceLatencyRequestProviderFactory(module);
  }

  /**
   * Can be called directly with any module instance, without a factory.
   */
  public static ILatencyRequestProvider<byte[]> provideCustomRaceLatencyRequestProvider(
      LatencyRequestProviderModule instance) {
    ILatencyRequestProvider<byte[]> provider = instance.provideCustomRaceLatencyRequestProvider();
    // Rejects a null result from the module before it is returned, so callers always get a
    // provider or a failure.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
