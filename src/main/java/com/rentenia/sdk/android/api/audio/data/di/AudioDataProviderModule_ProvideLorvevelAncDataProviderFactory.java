/*
 * Turns the supplied IAncAtDataProvider into an IAncDataProvider through the module's
 * provideLorvevelAncDataProvider, with the same null check as the other RACE-qualified factories
 * here.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory implements Supplier {
   private final AudioDataProviderModule module;
   // Each get call reads this supplier again and casts its value to IAncAtDataProvider.
   private final Supplier providerProvider;

   private AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory(AudioDataProviderModule module, Supplier providerProvider) {
      this.module = module;
      this.providerProvider = providerProvider;
   }

   @Override
   public IAncDataProvider get() {
      return provideLorvevelAncDataProvider(this.module, (IAncAtDataProvider)this.providerProvider.get());
   }

   // The constructor is private, so create is how instances are made.
   public static AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory create(AudioDataProviderModule module, Supplier providerProvider) {
      return new AudioDataProviderModule_ProvideLorvevelAncDataProviderFactory(module, providerProvider);
   }

   public static IAncDataProvider provideLorvevelAncDataProvider(AudioDataProviderModule module, IAncAtDataProvider provider) {
      IAncDataProvider ancDataProvider = module.provideLorvevelAncDataProvider(provider);
      // A null from the module makes checkNotNull throw NullPointerException instead of returning
      // null, which keeps get's result non-null.
      Preconditions.checkNotNull(ancDataProvider);
      return ancDataProvider;
   }
}
