/*
 * Hands out the hearing-info request provider, typed on protobuf lite messages, straight from
 * RequestProviderModule with no other inputs. get forwards the stored module to the static provide
 * method, which checks the result for null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.common.requestProvider.IHearingInfoRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists no qualifier, so this binding is the unqualified one, under
 * ApiScope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideHearingInfoFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideHearingInfoFactory(RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideHearingInfo(module);
  }

  public static RequestProviderModule_ProvideHearingInfoFactory create(RequestProviderModule module) {
    return new RequestProviderModule_ProvideHearingInfoFactory(module);
  }

  public static IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>> provideHearingInfo(
      RequestProviderModule instance) {
    IHearingInfoRequestProvider provider = instance.provideHearingInfo();
    // Fails with NullPointerException if the module yields null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
