/*
 * Builds an IAncFilterDataProvider from the RACE-qualified IAncAtDataProvider by passing it to the
 * module method. get reads hearingDataProvider on each call, and
 * provideAncFilterLorvevelDataProvider rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory implements Supplier {
   private final AudioDataProviderModule module;
   private final Supplier hearingDataProvider;

   private AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory(AudioDataProviderModule module, Supplier hearingDataProvider) {
      this.module = module;
      this.hearingDataProvider = hearingDataProvider;
   }

   @Override
   public IAncFilterDataProvider get() {
      // The supplier result is cast to IAncAtDataProvider; another type throws ClassCastException
      // before the module is reached.
      return provideAncFilterLorvevelDataProvider(this.module, (IAncAtDataProvider)this.hearingDataProvider.get());
   }

   // The constructor is private, so create is the only way to build this factory.
   public static AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory create(AudioDataProviderModule module, Supplier hearingDataProvider) {
      return new AudioDataProviderModule_ProvideAncFilterLorvevelDataProviderFactory(module, hearingDataProvider);
   }

   public static IAncFilterDataProvider provideAncFilterLorvevelDataProvider(AudioDataProviderModule module, IAncAtDataProvider provider) {
      IAncFilterDataProvider filterDataProvider = module.provideAncFilterLorvevelDataProvider(provider);
      // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
      // get never returns null.
      Preconditions.checkNotNull(filterDataProvider);
      return filterDataProvider;
   }
}
