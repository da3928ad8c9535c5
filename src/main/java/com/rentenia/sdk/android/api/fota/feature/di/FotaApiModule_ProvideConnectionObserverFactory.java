/*
 * Supplies the FOTA layer's connection Observable by handing FotaApiModule two things: the raw
 * connection Observable and a mapper from the device-level ConnectionState to the FOTA domain
 * ConnectionState. get() resolves both suppliers and delegates to the static
 * provideConnectionObserver, which rejects a null result.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.devices.interactor.ConnectionState;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideConnectionObserverFactory implements Supplier<Observable> {
  private final FotaApiModule module;

  private final Supplier<Observable> observerProvider;

  // The fully qualified type keeps the domain ConnectionState apart from the imported device-level
  // one that has the same simple name.
  private final Supplier<Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState>> mapperProvider;

  private FotaApiModule_ProvideConnectionObserverFactory(FotaApiModule module,
      Supplier<Observable> observerProvider,
      Supplier<Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState>> mapperProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Observable get() {
    // Both suppliers are read on every call to get; in DaggerFotaComponent this factory is wrapped
    // in DoubleCheck.provider.
    return provideConnectionObserver(module, observerProvider.get(), mapperProvider.get());
  }

  public static FotaApiModule_ProvideConnectionObserverFactory create(FotaApiModule module,
      Supplier<Observable> observerProvider,
      Supplier<Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState>> mapperProvider) {
    return new FotaApiModule_ProvideConnectionObserverFactory(module, observerProvider, mapperProvider);
  }

  public static Observable provideConnectionObserver(FotaApiModule instance,
      Observable observer,
      Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState> mapper) {
    Observable connectionObserver = instance.provideConnectionObserver(observer, mapper);
    // Throws NullPointerException if the module returns null, so a missing observable fails while
    // the object is being provided, not at first subscription.
    Preconditions.checkNotNullFromProvides(connectionObserver);
    return connectionObserver;
  }
}
