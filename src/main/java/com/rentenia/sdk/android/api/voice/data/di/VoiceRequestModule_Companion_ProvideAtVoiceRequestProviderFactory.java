/*
 * Dagger factory for the byte-array IVoiceRequestProvider under the AT qualifier with ApiScope
 * metadata. get takes a Mapper from String to Transport and a String from its suppliers. It hands
 * both to the static provideAtVoiceRequestProvider on VoiceRequestModule's companion object, so no
 * module instance is kept.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider;
import com.rentenia.sdk.android.api.voice.data.Transport;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory implements Supplier {
  private final Supplier mapperProvider;

  private final Supplier transportProvider;

  private VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory(
      Supplier mapperProvider, Supplier transportProvider) {
    this.mapperProvider = mapperProvider;
    this.transportProvider = transportProvider;
  }

  @Override
  public IVoiceRequestProvider<byte[]> get() {
    // The transport String may be null, as the Nullable parameter below allows; only the resulting
    // provider is null-checked.
    return provideAtVoiceRequestProvider((Mapper) mapperProvider.get(), (String) transportProvider.get());
  }

  public static VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory create(
      Supplier mapperProvider, Supplier transportProvider) {
    return new VoiceRequestModule_Companion_ProvideAtVoiceRequestProviderFactory(mapperProvider, transportProvider);
  }

  public static IVoiceRequestProvider<byte[]> provideAtVoiceRequestProvider(
      Mapper<String, Transport> mapper, @Nullable String transport) {
    IVoiceRequestProvider provider = VoiceRequestModule.Companion.provideAtVoiceRequestProvider(mapper, transport);
    // A null provider from the companion method throws NullPointerException; the raw
    // IVoiceRequestProvider is returned as IVoiceRequestProvider<byte[]> through an unchecked
    // conversion.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
