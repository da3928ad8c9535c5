/*
 * Supplies the IAncDataProvider for the API scope by reading the device config and handing the
 * module lazy wrappers of the request, GAIA and Lorvevel providers, so the module picks which one
 * backs the result. get converts the suppliers and calls provideAncDataProvider, which forwards to
 * the module method.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.GAIA", "com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncDataProviderFactory implements Supplier {
   private final AudioDataProviderModule module;
   // Read eagerly on every get call and cast to DeviceConfig; a supplier that yields another type
   // throws ClassCastException.
   private final Supplier deviceConfigProvider;
   private final Supplier requestDataProvider;
   private final Supplier gaiaDataProvider;
   private final Supplier lorvevelDataProvider;

   private AudioDataProviderModule_ProvideAncDataProviderFactory(AudioDataProviderModule module, Supplier deviceConfigProvider, Supplier requestDataProvider, Supplier gaiaDataProvider, Supplier lorvevelDataProvider) {
      this.module = module;
      this.deviceConfigProvider = deviceConfigProvider;
      this.requestDataProvider = requestDataProvider;
      this.gaiaDataProvider = gaiaDataProvider;
      this.lorvevelDataProvider = lorvevelDataProvider;
   }

   // Unlike the other provider factories in this package, neither get nor provideAncDataProvider
   // checks for null, so a null from the module reaches the caller.
   @Override
   @Nullable
   public IAncDataProvider get() {
      // get does no caching itself: each call builds new Lazy wrappers with DoubleCheck.lazy and
      // calls the module again.
      return provideAncDataProvider(this.module, (DeviceConfig)this.deviceConfigProvider.get(), DoubleCheck.lazy(this.requestDataProvider), DoubleCheck.lazy(this.gaiaDataProvider), DoubleCheck.lazy(this.lorvevelDataProvider));
   }

   public static AudioDataProviderModule_ProvideAncDataProviderFactory create(AudioDataProviderModule module, Supplier deviceConfigProvider, Supplier requestDataProvider, Supplier gaiaDataProvider, Supplier lorvevelDataProvider) {
      return new AudioDataProviderModule_ProvideAncDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
   }

   @Nullable
   public static IAncDataProvider provideAncDataProvider(AudioDataProviderModule module, DeviceConfig config, Lazy requestProvider, Lazy gaiaProvider, Lazy lorvevelProvider) {
      return module.provideAncDataProvider(config, requestProvider, gaiaProvider, lorvevelProvider);
   }
}
