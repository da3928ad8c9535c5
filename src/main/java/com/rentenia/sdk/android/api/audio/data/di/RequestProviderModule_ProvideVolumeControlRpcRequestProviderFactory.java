/*
 * Hands out the RPC-qualified volume-control request provider, typed on protobuf lite messages,
 * from RequestProviderModule. get passes the stored module to the static provide method, which
 * asks the module for the provider and rejects null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier and the protobuf element type separate this binding from the AT and RACE
 * volume-control ones.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IVolumeControlRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideVolumeControlRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideVolumeControlRpcRequestProviderFactory(module);
  }

  public static IVolumeControlRequestProvider<GeneratedMessageLite<?, ?>> provideVolumeControlRpcRequestProvider(
      RequestProviderModule instance) {
    // Declared without type arguments; the module's result is returned as the parameterized type
    // after the null check.
    IVolumeControlRequestProvider provider = instance.provideVolumeControlRpcRequestProvider();
    // A null provider throws NullPointerException here.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
