/*
 * Supplies the VoiceStreamApi binding from a VoiceComponent. get resolves the component and passes
 * it through the static provideVoiceStreamApi to ApiFactoryModule.provideVoiceStreamApi. Only the
 * returned API is checked for null. No result is cached, so each get call runs the module method
 * again.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.VoiceStreamApi;
import com.rentenia.sdk.android.api.voice.feature.di.VoiceComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideVoiceStreamApiFactory implements Supplier<VoiceStreamApi> {
  private final ApiFactoryModule module;

  /**
   * Read anew on each get call rather than once in the constructor.
   */
  private final Supplier<VoiceComponent> voiceComponentProvider;

  private ApiFactoryModule_ProvideVoiceStreamApiFactory(ApiFactoryModule module,
      Supplier<VoiceComponent> voiceComponentProvider) {
    this.module = module;
    this.voiceComponentProvider = voiceComponentProvider;
  }

  @Override
  public VoiceStreamApi get() {
    return provideVoiceStreamApi(module, voiceComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideVoiceStreamApiFactory create(ApiFactoryModule module,
      Supplier<VoiceComponent> voiceComponentProvider) {
    return new ApiFactoryModule_ProvideVoiceStreamApiFactory(module, voiceComponentProvider);
  }

  public static VoiceStreamApi provideVoiceStreamApi(ApiFactoryModule instance,
      VoiceComponent voiceComponent) {
    VoiceStreamApi api = instance.provideVoiceStreamApi(voiceComponent);
    // Throws NullPointerException when the module hands back null, so get never returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
