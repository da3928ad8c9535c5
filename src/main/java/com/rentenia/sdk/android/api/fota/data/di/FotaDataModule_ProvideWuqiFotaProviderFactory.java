/*
 * Supplies the Wuqi IFotaProvider. get() takes a byte-array transport and a connection-state
 * Observable from their suppliers and hands them to FotaDataModule.provideWuqiFotaProvider. A null
 * provider is rejected. The static provideWuqiFotaProvider accepts ready values, and create() is
 * the only way to build the factory.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FotaDataModule_ProvideWuqiFotaProviderFactory implements Supplier<IFotaProvider> {
  private final FotaDataModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * This is a raw Observable, so the element type of the connection-state stream is not checked
   * here.
   */
  private final Supplier<Observable> connectionStateObservableProvider;

  private FotaDataModule_ProvideWuqiFotaProviderFactory(FotaDataModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<Observable> connectionStateObservableProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.connectionStateObservableProvider = connectionStateObservableProvider;
  }

  @Override
  public IFotaProvider get() {
    return provideWuqiFotaProvider(module, transportProvider.get(), connectionStateObservableProvider.get());
  }

  public static FotaDataModule_ProvideWuqiFotaProviderFactory create(FotaDataModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<Observable> connectionStateObservableProvider) {
    return new FotaDataModule_ProvideWuqiFotaProviderFactory(module, transportProvider, connectionStateObservableProvider);
  }

  public static IFotaProvider provideWuqiFotaProvider(FotaDataModule instance,
      @Nullable ITransport<byte[]> transport, Observable connectionStateObservable) {
    IFotaProvider provider = instance.provideWuqiFotaProvider(transport, connectionStateObservable);
    // Only the output is checked. A null transport is passed through, but a null provider throws
    // NullPointerException.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
