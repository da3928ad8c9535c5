/*
 * Exposes the module's provideAtLatencyRequestProvider method as a Supplier for the AT-qualified
 * ILatencyRequestProvider<byte[]> binding. The scope and qualifier annotations only record names.
 * get() calls the module every time, so any single-instance behaviour has to come from a wrapper
 * such as DoubleCheck.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory implements Supplier {
  private final LatencyRequestProviderModule module;

  private LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory(
      LatencyRequestProviderModule module) {
    // Keeps the module instance whose method get() calls, and the same module is used for every
    // call.
    this.module = module;
  }

  @Override
  public ILatencyRequestProvider<byte[]> get() {
    return provideAtLatencyRequestProvider(module);
  }

  public static LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory create(
      LatencyRequestProviderModule module) {
    return new LatencyRequestProviderModule_ProvideAtLatencyRequestProviderFactory(module);
  }

  /**
   * The static form lets a caller get the provider from a module instance without building a
   * factory.
   */
  public static ILatencyRequestProvider<byte[]> provideAtLatencyRequestProvider(
      LatencyRequestProviderModule instance) {
    ILatencyRequestProvider<byte[]> provider = instance.provideAtLatencyRequestProvider();
    // A null returned by the module method fails here, so a null never reaches the code that asked
    // for the provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
