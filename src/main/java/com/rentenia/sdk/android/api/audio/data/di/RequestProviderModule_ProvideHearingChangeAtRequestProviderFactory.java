/*
 * Supplies the AT-qualified IHearingChangeRequestProvider over byte[] requests by calling
 * RequestProviderModule on each get and rejecting null. The module passed to create is its sole
 * dependency, and nothing is cached between calls.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory implements Supplier {
  /**
   * Module fixed at create time whose provideHearingChangeAtRequestProvider is called on every
   * get.
   */
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IHearingChangeRequestProvider<byte[]> get() {
    return provideHearingChangeAtRequestProvider(module);
  }

  public static RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideHearingChangeAtRequestProviderFactory(module);
  }

  /**
   * Can also be called directly with any module instance, without going through a factory.
   */
  public static IHearingChangeRequestProvider<byte[]> provideHearingChangeAtRequestProvider(
      RequestProviderModule instance) {
    IHearingChangeRequestProvider<byte[]> provider = instance.provideHearingChangeAtRequestProvider();
    // A null from the module throws NullPointerException here instead of reaching consumers.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
