/*
 * Derives an ITransparencyGainDataProvider from the supplied IAncAtDataProvider through the
 * module's provideLorvevelTransparencyGainDataProvider. The constructor only stores the module and
 * supplier; the work happens in get, which fetches a fresh value from the supplier each time.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory implements Supplier {
   private final AudioDataProviderModule module;
   private final Supplier dataProvider;

   private AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory(AudioDataProviderModule module, Supplier dataProvider) {
      this.module = module;
      this.dataProvider = dataProvider;
   }

   @Override
   public ITransparencyGainDataProvider get() {
      // The supplier value is cast to IAncAtDataProvider, so a different type throws
      // ClassCastException before the module runs.
      return provideLorvevelTransparencyGainDataProvider(this.module, (IAncAtDataProvider)this.dataProvider.get());
   }

   public static AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory create(AudioDataProviderModule module, Supplier dataProvider) {
      return new AudioDataProviderModule_ProvideLorvevelTransparencyGainDataProviderFactory(module, dataProvider);
   }

   public static ITransparencyGainDataProvider provideLorvevelTransparencyGainDataProvider(AudioDataProviderModule module, IAncAtDataProvider provider) {
      ITransparencyGainDataProvider gainDataProvider = module.provideLorvevelTransparencyGainDataProvider(provider);
      // A null result from the module makes checkNotNull throw NullPointerException, so get either
      // returns a non-null provider or fails.
      Preconditions.checkNotNull(gainDataProvider);
      return gainDataProvider;
   }
}
