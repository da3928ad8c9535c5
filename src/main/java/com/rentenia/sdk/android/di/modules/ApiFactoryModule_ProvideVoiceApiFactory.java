/*
 * Supplies the VoiceApi binding. Each get resolves a VoiceComponent from its supplier and passes
 * it through the static provideVoiceApi to ApiFactoryModule.provideVoiceApi. The module does the
 * construction; this class only forwards the component, rejects a null result and caches nothing
 * between calls.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.VoiceApi;
import com.rentenia.sdk.android.api.voice.feature.di.VoiceComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideVoiceApiFactory implements Supplier<VoiceApi> {
  private final ApiFactoryModule module;

  private final Supplier<VoiceComponent> voiceComponentProvider;

  private ApiFactoryModule_ProvideVoiceApiFactory(ApiFactoryModule module,
      Supplier<VoiceComponent> voiceComponentProvider) {
    this.module = module;
    this.voiceComponentProvider = voiceComponentProvider;
  }

  @Override
  public VoiceApi get() {
    // The supplier is consulted on every call, so the VoiceComponent is resolved lazily rather
    // than at create time.
    return provideVoiceApi(module, voiceComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideVoiceApiFactory create(ApiFactoryModule module,
      Supplier<VoiceComponent> voiceComponentProvider) {
    return new ApiFactoryModule_ProvideVoiceApiFactory(module, voiceComponentProvider);
  }

  public static VoiceApi provideVoiceApi(ApiFactoryModule instance,
      VoiceComponent voiceComponent) {
    VoiceApi api = instance.provideVoiceApi(voiceComponent);
    // NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
